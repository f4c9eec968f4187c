/*
 * Builds two fixed lists of CourseBean objects in a set order, each entry made from a Chinese
 * label, a second string and a group string. A new ArrayList is built on every call, so callers
 * may add, remove or reorder entries without affecting later calls. The lists share several labels
 * but differ in length and content, so code that picks an entry by index must use the list that
 * matches it.
 */
package com.lm.sgb.app.entity;

import java.util.ArrayList;
import java.util.List;

public class CourseDataUtils {


    /**
     * Returns ten entries. The first uses "全部" as both its label and its third argument, and later
     * entries use "hardware" or "edu" as the third argument. Several entries pass the same second
     * string, so only the label or the index tells entries apart.
     */
    public static List<CourseBean>getCategoryBeans(){

        List<CourseBean>beans = new ArrayList<>();
        beans.add(new CourseBean("全部","http://tiyu.baidu.com/match/世界杯/team/阿根廷","全部"));
        beans.add(new CourseBean("待接单","https://www.anxiuyun.com/web/article/509ac5cb74ea42b3a5791fa0278bbfaa","hardware"));
        beans.add(new CourseBean("进行中","https://www.anxiuyun.com/web/article/ddfe85ad7fd74d8ca3406b967aa3f141","hardware"));
        beans.add(new CourseBean("已完成","http://tiyu.baidu.com/match/世界杯/team/西班牙","hardware"));
        beans.add(new CourseBean("待支付","https://www.anxiuyun.com/web/article/44250c1bfd3a4ced8af78741d2f7aa76","edu"));
        beans.add(new CourseBean("待评价","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        beans.add(new CourseBean("退款售后","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        // "未支付预约金" and "已暂停" appear only in this list. As a result, "议价中" sits at index 9 here but
        // at index 7 in getCategoryBeans2.
        beans.add(new CourseBean("未支付预约金","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        beans.add(new CourseBean("已暂停","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        beans.add(new CourseBean("议价中","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        return beans;

    }

    /**
     * Returns eight entries in the same pattern as getCategoryBeans. Indices 0, 2, 3, 5 and 6
     * carry the same labels in both lists.
     */
    public static List<CourseBean>getCategoryBeans2(){

        List<CourseBean>beans = new ArrayList<>();
        beans.add(new CourseBean("全部","http://tiyu.baidu.com/match/世界杯/team/阿根廷","全部"));
        // Index 1 is "可接单" here instead of "待接单", and index 4 below is "待收款" instead of "待支付". The
        // second and third arguments at those positions match the other list.
        beans.add(new CourseBean("可接单","https://www.anxiuyun.com/web/article/509ac5cb74ea42b3a5791fa0278bbfaa","hardware"));
        beans.add(new CourseBean("进行中","https://www.anxiuyun.com/web/article/ddfe85ad7fd74d8ca3406b967aa3f141","hardware"));
        beans.add(new CourseBean("已完成","http://tiyu.baidu.com/match/世界杯/team/西班牙","hardware"));
        beans.add(new CourseBean("待收款","https://www.anxiuyun.com/web/article/44250c1bfd3a4ced8af78741d2f7aa76","edu"));
        beans.add(new CourseBean("待评价","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        beans.add(new CourseBean("退款售后","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));
        // This is the last entry, at index 7. Code that assumes ten positions, as in
        // getCategoryBeans, would run past the end of this eight-item list.
        beans.add(new CourseBean("议价中","http://tiyu.baidu.com/match/世界杯/team/西班牙","edu"));

        return beans;

    }

}
