package sgb.lm.com.commonlib.mvp;

/**
 * Presenter基类: holds the view between attachView and detachView; mView is null outside that.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    /**
     * 绑定View
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * 解绑View
     */
    public void detachView() {
        mView = null;
    }

    /**
     * View是否被绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
