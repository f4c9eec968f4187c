package sgb.lm.com.commonlib.mvp;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * 视图层接口
 */
public interface BaseView {

    /**
     * 显示加载状态
     */
    void showLoading();

    /**
     * 隐藏加载状态
     */
    void hideLoading();

    /**
     * Ties Rx subscriptions to the view's lifecycle.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

    /**
     * 界面出错; the error may be null.
     */
    void onError(Throwable throwable);
}
