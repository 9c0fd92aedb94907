package com.altetro.bee.view;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母
 * 一级汉字在 GB2312 中按拼音排序，所以由区位码落在哪个区间就能得到它的拼音首字母。
 * 二级汉字（按部首排序）和其他字符原样保留。
 */
public class CharacterParser {

    /**
     * 每个首字母第一个汉字的区位码（区号*100+位号），最后一个是一级汉字结束后的位置
     * 啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝
     */
    private static final int[] FIRST_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final Charset GB2312 = Charset.forName("GB2312");

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把字符串中的每个一级汉字换成它的拼音首字母（小写），其他字符不变
     * 例："奔驰" -> "bc"，"DS" -> "DS"
     */
    public String getSpelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            buffer.append(c < 128 ? c : getFirstLetter(c));
        }
        return buffer.toString();
    }

    private char getFirstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTERS.length; i++) {
            if (code >= FIRST_CODES[i] && code < FIRST_CODES[i + 1]) {
                return FIRST_LETTERS[i];
            }
        }
        return c;
    }
}
