package com.tallalix.swipedownsearch.utils;

import androidx.core.content.FileProvider;

/**
 * The search's own FileProvider (found by PackageManagerUtils.getFileAuthority through the intent
 * action com.tallalix.swipedownsearch.FileProvider), so local file results can be opened in other
 * apps. A class of its own keeps it apart from other FileProviders of the app.
 */
public class SearchFileProvider extends FileProvider {
}
