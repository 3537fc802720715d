package com.tallalix.freemelite.themeclub.model;

import java.io.Serializable;

/** Base of the screen models (tabs). */
public class BaseModel implements Serializable {
}
