package com.altetro.bee.bean;

import java.io.Serializable;

/**
 * One recognised field of a Baidu OCR words_result map.
 */
public class OCRBean implements Serializable {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
