/*
 * Stand-in for the CityPicker library (com.xuexiang.citypicker), written for this app: Chinese to
 * pinyin, through the ICU transliterator that Android carries.
 */
package com.xuexiang.citypicker.util;

import android.icu.text.Transliterator;

import java.util.Locale;

public class CharacterParser {
    private static CharacterParser sInstance;
    private final Transliterator mToPinyin = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /** The pinyin of the text, lower case without tones or spaces: "北京" gives "beijing". */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        return mToPinyin.transliterate(chs).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
