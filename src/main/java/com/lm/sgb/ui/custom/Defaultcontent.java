package com.lm.sgb.ui.custom;

/**
 * Defaults for shared content: the page a web share opens when the caller sets no url.
 */
public class Defaultcontent {
    public static String url = "https://api.example/";
}
