/*
 * Orders CarInfoBean items by their sortLetters string, with "#" placed after every other value;
 * both beans and their sortLetters must be non-null.
 */
package com.altetro.bee.view;

import com.altetro.bee.bean.CarInfoBean;

import java.util.Comparator;

/**
 * 按首字母（sortLetters）排序品牌，"#" 放到最后面
 */
public class PinyinComparator implements Comparator<CarInfoBean> {

    @Override
    public int compare(CarInfoBean o1, CarInfoBean o2) {
        String letter1 = o1.getSortLetters();
        String letter2 = o2.getSortLetters();
        if (letter1.equals(letter2)) {
            return 0;
        }
        //#放到最后面
        if ("#".equals(letter1)) {
            return 1;
        }
        if ("#".equals(letter2)) {
            return -1;
        }
        //正常排序
        return letter1.compareTo(letter2);
    }
}
