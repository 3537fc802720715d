/*
 * Pairs a list of suggestion strings with the keyword they belong to.
 */
package com.tallalix.swipedownsearch.autowords;

import java.util.List;

public class AutoWordsBean {

    public List<String> resList;
    public String keyword;
}
