package com.lm.sgb.ui.adpter;

/**
 * The type of WoFadeFragment's evaluation-list adapter field; the fragment never builds one.
 */
public class TaEvaluateAdapter {
}
