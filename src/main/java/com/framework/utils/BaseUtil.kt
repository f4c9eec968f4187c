/*
 * Supplies fixed in-memory sample data for lists: goods categories, goods entries tagged with
 * those category names, and string lists built by index parity. Each function builds a fresh
 * ArrayList on every call, so callers may mutate the result without affecting later calls. Nothing
 * is read from the network or from storage.
 */
package com.framework.utils

import com.lm.sgb.entity.life.GoodTypeEntity
import com.lm.sgb.entity.life.GoodsListEntity

object BaseUtil
{
    // Five category entries; their names are the grouping keys that getGoods passes as each
    // entry's first argument.
    fun getTypes(): MutableList<GoodTypeEntity>
    {
        val datas: MutableList<GoodTypeEntity> = ArrayList()
        datas.add(GoodTypeEntity("生活用品"))
        datas.add(GoodTypeEntity("清风抽纸"))
        datas.add(GoodTypeEntity("清风卷纸"))
        datas.add(GoodTypeEntity("清风手纸"))
        datas.add(GoodTypeEntity("婴儿专用"))
        return datas
    }

    // Seventeen entries in category order, each with the same two string values and a sequential
    // int from 1 to 17; the first argument always matches a name returned by getTypes.
    fun getGoods(): MutableList<GoodsListEntity>
    {
        val datas: MutableList<GoodsListEntity> = ArrayList()
        datas.add(GoodsListEntity("生活用品", "舒肤佳沐浴露720ml", "29.5", "199", 1))
        datas.add(GoodsListEntity("生活用品", "力士沐浴露720ml", "29.5", "199", 2))
        datas.add(GoodsListEntity("生活用品", "大宝沐浴露720ml", "29.5", "199", 3))
        datas.add(GoodsListEntity("清风抽纸", "清风500抽", "29.5", "199", 4))
        datas.add(GoodsListEntity("清风抽纸", "清风100抽", "29.5", "199", 5))
        datas.add(GoodsListEntity("清风抽纸", "清风350抽", "29.5", "199", 6))
        datas.add(GoodsListEntity("清风卷纸", "清风卷纸完爆好家风", "29.5", "199", 7))
        datas.add(GoodsListEntity("清风手纸", "清风手纸日常撩妹", "29.5", "199", 8))
        datas.add(GoodsListEntity("婴儿专用", "护舒宝", "29.5", "199", 9))
        datas.add(GoodsListEntity("婴儿专用", "苏菲", "29.5", "199", 10))
        datas.add(GoodsListEntity("婴儿专用", "帮宝适", "29.5", "199", 11))
        datas.add(GoodsListEntity("婴儿专用", "强力苏菲", "29.5", "199", 12))
        datas.add(GoodsListEntity("婴儿专用", "毓婷避孕套", "29.5", "199", 13))
        datas.add(GoodsListEntity("婴儿专用", "杜蕾斯避孕套", "29.5", "199", 14))
        datas.add(GoodsListEntity("婴儿专用", "诺斯避孕套", "29.5", "199", 15))
        datas.add(GoodsListEntity("婴儿专用", "冈本避孕套", "29.5", "199", 16))
        datas.add(GoodsListEntity("婴儿专用", "印度神油", "29.5", "199", 17))
        return datas
    }

    // Twenty iterations: even i takes the else branch and odd i the if branch, so the list
    // alternates, starts with the else-branch name and holds ten of each.
    fun getColleagueList(): MutableList<String>
    {
        val datas: MutableList<String> = ArrayList()
        for (i in 0 until 20)
        {
            if (i % 2 == 1)
            {
                datas.add("张三")
            }
            else
            {
                datas.add("李四")
            }
        }
        return datas
    }

    // Two iterations: i = 0 adds the four else-branch URLs, then i = 1 adds the three if-branch
    // URLs, giving seven strings in that order.
    fun getBagList(): MutableList<String>
    {
        val datas: MutableList<String> = ArrayList()
        for (i in 0 until 2)
        {
            if (i % 2 == 1)
            {
                datas.add("https://tse4-mm.cn.bing.net/th?id=OIP.ubDRuIJmwa3YqbGpr7NOOgHaEc&w=300&h=179&c=7&o=5&pid=1.7")
                datas.add("http://img5.imgtn.bdimg.com/it/u=3220865158,1163102171&fm=11&gp=0.jpg")
                datas.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562058763747&di=feedf6b35b1be1704ffb45c6a5494a5f&imgtype=0&src=http%3A%2F%2Fwww.itto100.com%2Fupfile%2F2018%2F05%2F20180507091920_740.jpg")
            }
            else
            {
                datas.add("http://www.yuhuagu.com/uploads/allimg/120916/10-120916094141.jpg")
                datas.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562058357055&di=7aef6e3d2e8c61278920918bbb5a3f2f&imgtype=0&src=http%3A%2F%2Fpic.shejiben.com%2Fcaizhi%2Fday_130122%2F20130122_0a0984415cf338a30ef7Utj8BNjWfqKc.jpg")
                datas.add("http://img1.3lian.com/2015/a2/250/d/29.jpg")
                datas.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562058763747&di=2c998a391ea0e38c0f640fdfa6977f71&imgtype=0&src=http%3A%2F%2Fcdn.lizhi.fm%2Fradio_cover%2F2014%2F06%2F18%2F12383567000424964.jpg")

            }
        }
        return datas
    }

    // Fifteen iterations over i = 0..14: the eight even values add the else-branch label and the
    // seven odd ones add the if-branch label, so the list starts and ends with the else-branch
    // label.
    fun getRecordList(): MutableList<String>
    {
        val datas: MutableList<String> = ArrayList()
        for (i in 0 until 15)
        {
            if (i % 2 == 1)
            {
                datas.add("支出")
            }
            else
            {
                datas.add("收入")
            }
        }
        return datas
    }
}
