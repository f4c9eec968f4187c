package sgb.lm.com.commonlib.base.view

/**
 * 视图层标记接口, implemented by the injection base screens and fragments.
 */
interface IView
