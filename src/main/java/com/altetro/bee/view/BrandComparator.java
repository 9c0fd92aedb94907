/*
 * Sorts car entries by code. "@" goes before every other code and "#" after every other code. All
 * other codes fall back to String.compareTo, so "B", "#", "@", "A" sorts to "@", "A", "B", "#".
 */
package com.altetro.bee.view;

import com.altetro.bee.bean.CarInfoBean;

import java.util.Comparator;

public class BrandComparator implements Comparator<CarInfoBean> {
    @Override
    public int compare(CarInfoBean o1, CarInfoBean o2) {
        //@放到最前面，#放到最后面
        if(("@".equals(o1.getCode()) && "@".equals(o2.getCode()))
                || ("#".equals(o1.getCode()) && "#".equals(o2.getCode()))){
            // Both codes are "@" or both are "#", so they are equal.
            return 0;
        }else if("@".equals(o1.getCode()) || "#".equals(o2.getCode())){
            // This branch is reached only when the two codes are not the same marker, so o1 being
            // "@" or o2 being "#" puts o1 first.
            return -1;
        }else if("#".equals(o1.getCode()) || "@".equals(o2.getCode())){
            return 1;

        }else {
            //正常排序
            return o1.getCode().compareTo(o2.getCode());
        }
    }
}
