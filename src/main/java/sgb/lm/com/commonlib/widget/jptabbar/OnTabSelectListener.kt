package sgb.lm.com.commonlib.widget.jptabbar

/**
 * Tab 选择监听
 */
interface OnTabSelectListener {
    /**
     * 选中回调
     *
     * @param index 选中tab的索引
     */
    fun onTabSelect(index: Int)

    /**
     * 选中之前回调
     *
     * @param index 点击tab的索引
     * @return true: 拦截tab的选中事件, false: 不拦截
     */
    fun onInterruptSelect(index: Int): Boolean
}
