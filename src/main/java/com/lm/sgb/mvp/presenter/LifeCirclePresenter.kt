/*
 * Turns user actions on the dynamics and activity screens into server requests and routes each
 * reply back to the attached view. Every public method follows the same sequence. It returns at
 * once when no view is attached, otherwise it shows the view's loading state and hands its
 * arguments, plus a StringObserver, to the model created in init. When the observer fires, loading
 * is hidden again. A reply that GsonTool parses with resultCode 1 reaches the view through
 * onSuccess, tagged with an integer code chosen by the calling method; any other resultCode
 * becomes a toast of the server message, and a transport failure in most methods becomes
 * onError(null).
 */
package com.lm.sgb.mvp.presenter

import android.text.TextUtils

import com.framework.base.BaseKTApplication
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.model.LifeCircleModel
import com.lm.sgb.ui.toast.ToastBlack

import java.util.HashMap

import sgb.lm.com.commonlib.mvp.BasePresenter

/**
 * The view reference mView and the isViewAttached check both come from BasePresenter, so every
 * guard and every view call below depends on the attach state kept there. Apart from model, the
 * presenter holds no state, so each callback works only from its own reply.
 */
class LifeCirclePresenter : BasePresenter<LifeCircleContract.View>(), LifeCircleContract.Presenter {
    /**
     * Declared nullable but assigned in init and never reassigned in this class, so every model?.
     * call below reaches the same LifeCircleModel instance.
     */
    private var model: LifeCircleContract.Model?

    init {
        // Each presenter creates its own LifeCircleModel when it is constructed, before any
        // request method can run.
        model = LifeCircleModel()
    }

    /**
     * Passes all four values to the model unchanged, nulls included, since the signature allows
     * them. Example: a reply parsed to resultCode 1 with a string in data calls hideLoading and
     * then onSuccess(1, that string); a reply with resultCode 0 and message "failed" calls
     * hideLoading and shows "failed" as a toast, with neither onSuccess nor onError reaching the
     * view.
     */
    override fun LatestNews(type: String?, isMeOrAll: String?, userId: String?, pageNo: String?) {
        // The guard runs before showLoading, so while no view is attached nothing is requested and
        // no loading state is shown.
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        // The observer is an anonymous object that captures this presenter and reads mView again
        // when the reply arrives, so the safe calls act on whatever view is set at that moment and
        // do nothing if mView is null.
        model?.LatestNews(type, isMeOrAll, userId, pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                // GsonTool.getResult turns the raw body into an object exposing resultCode,
                // message and data; parsing runs before hideLoading is called.
                val result = GsonTool.getResult(resultJson)
                // Loading is hidden before branching so that both the success path and the
                // server-error path end with it hidden.
                mView?.hideLoading()
                // Only resultCode 1 counts as success; every other value, such as 0 or a negative
                // code, goes to the toast branch.
                if (result.resultCode == 1) {
                    // The unchecked cast expects data to be a String; the first argument 1 tells
                    // the view that this reply belongs to LatestNews.
                    mView?.onSuccess(1, result.data as String)
                } else {
                    val message = result.message
                    // The toast uses the application context from BaseKTApplication rather than
                    // the view, so it appears even when mView is null; every error branch in this
                    // class passes false as the last flag.
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            // The Throwable is discarded and onError gets null, so the view learns only that some
            // request failed, not which request or why.
            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Sends only the page number, unchanged and possibly null; a success reaches the view as
     * onSuccess(2, data), and failures follow the same toast or onError paths as LatestNews.
     */
    override fun PopularNews(pageNo: String?) {
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.PopularNews(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(2, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the content and picture values exactly as given, nulls allowed by the signature;
     * this presenter does not check either one for emptiness. A success reports code 3.
     */
    override fun addUserDynamic(dynamicContent: String?, dynamicPicture: String?) {
        //添加动态
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.addUserDynamic(dynamicContent, dynamicPicture, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(3, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Passes the id straight to model.del without checking it; a successful reply is reported to
     * the view with code 4, and a rejected one only as a toast.
     */
    override fun del(id: String?) {
        //删除动态数据
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.del(id, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(4, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }


    /**
     * Hands the same map reference and the nullable type to the model; this method neither reads
     * nor changes the map. A success reports code 5.
     */
    override fun Postevent(type: Int?, map: HashMap<String, String>) {
        //发布活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.Postevent(type, map, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(5, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Paged like PopularNews: pageNo is forwarded as a string, and the presenter does no parsing,
     * so "1" and "01" reach the model as different values. A success reports code 6.
     */
    override fun getMyActivity(pageNo: String?) {
        //获取我发布的活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getMyActivity(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(6, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Same paging contract as getMyActivity, with a successful reply reported as code 7 so the
     * view can tell the two lists apart.
     */
    override fun getParticipateActivity(pageNo: String?) {
        //获取我参加的活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getParticipateActivity(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(7, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * activityId is non-null in the signature, so Kotlin callers cannot pass null and a null from
     * Java fails at entry before the guard runs. A success reports code 8.
     */
    override fun activityDelete(activityId: String) {
        //删除活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.activityDelete(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(8, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the nullable activityId unchanged; a success reports code 9.
     */
    override fun updateRefreshStatus(activityId: String?) {
        //刷新活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.updateRefreshStatus(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(9, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Requests by activityId through model.tbActivityget and reports a successful reply with code
     * 10; it shows the same loading, toast and onError handling as the other methods.
     */
    override fun tbActivityget(activityId: String?) {
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.tbActivityget(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(10, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the nullable activityId; the detail reply's data string reaches the view with code
     * 11, unparsed beyond the result wrapper.
     */
    override fun getReleaseDetail(activityId: String?) {
        //活动详情
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getReleaseDetail(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(11, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the nullable activityId to model.activityUpdate; a success reports code 12.
     */
    override fun activityUpdate(activityId: String?) {
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.activityUpdate(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(12, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the nullable activityId; a success reports code 13.
     */
    override fun updateCutoffStatus(activityId: String?) {
        //下架活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.updateCutoffStatus(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(13, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the nullable activityId; a success reports code 14, distinct from the cutoff call's
     * 13, so the view can react to the two status changes differently.
     */
    override fun updateEndStatus(activityId: String?) {
        //结束活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.updateEndStatus(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(14, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Unlike most methods, a successful reply first shows the server message as a toast, then
     * calls onSuccess with code 15.
     */
    override fun activityCollect(activityId: String?) {
        //收藏活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.activityCollect(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    // Success toasts pass true as the last flag, while every error toast passes
                    // false; the message shown is whatever the server sent in result.message.
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    mView?.onSuccess(15, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Hands the caller's map to the model by reference without reading it; a success reports code
     * 16.
     */
    override fun registerAdd(map: HashMap<String, String>) {
        //活动报名提交数据
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.registerAdd(map, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(16, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Both arguments are non-null Strings and are forwarded in the order activityId, then pageNo;
     * a success reports code 17.
     */
    override fun registerGetList(activityId: String, pageNo: String) {
        //查询活动报名
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.registerGetList(activityId, pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(17, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards activityRegisterId before activityId, matching the model's parameter order; a
     * success reports code 18.
     */
    override fun registerGetDetail(activityRegisterId: String, activityId: String) {
        //活动报名详情
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.registerGetDetail(activityRegisterId, activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(18, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * The status string goes to the model as given; this presenter does not check it against any
     * set of values. A success reports code 19.
     */
    override fun updateStatus(activityRegisterId: String, status: String) {
        //修改报名详情状态
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.updateStatus(activityRegisterId, status, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(19, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Sends the non-null orderNo to model.orderPayCancelPay; a success reports code 20, and a
     * rejection only shows the server message.
     */
    override fun orderPayCancelPay(orderNo: String) {
        //取消支付
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.orderPayCancelPay(orderNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(20, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * The nullable type and the dynamic id go to the model unchanged; a success reports code 21.
     */
    override fun addUserDynamicPraise(type: Int?, userDynamicId: String) {
        //点赞
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.addUserDynamicPraise(type, userDynamicId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                // An empty body returns here before parsing, so GsonTool never receives an empty
                // string, and the view only has its loading hidden for that reply.
                if (TextUtils.isEmpty(resultJson)) {
                    mView?.hideLoading()
                    return
                }
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(21, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Like activityCollect, a successful reply toasts the server message with flag true before
     * calling onSuccess with code 22.
     */
    override fun addUserCollectDynamic(type: Int?, userDynamicId: String) {
        //收藏
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.addUserCollectDynamic(type, userDynamicId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    mView?.onSuccess(22, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Takes no arguments beyond the observer; a success reports code 23 with the data string as
     * received.
     */
    override fun getQuantity() {
        //获取动态角标
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getQuantity(object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(23, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the non-null pageNo; a successful reply reaches the view as onSuccess(24, data).
     */
    override fun findUserCollectDynamicAndActivity(pageNo: String) {
        //获取我的收藏列表
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.findUserCollectDynamicAndActivity(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(24, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the non-null id; a successful reply reaches the view as onSuccess(24, data).
     */
    override fun findUserDynamicDetails(id: String) {
        // 查询动态详情
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.findUserDynamicDetails(id, object : StringObserver() {
            override fun onSuccess(resultJson: String) {

                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(24, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * The four strings are forwarded to the model in declaration order, userDynamicId, fid,
     * replyContent, passiveUserId; swapping arguments at a call site would reach the model
     * unnoticed, since all four share one type. A success reports code 25.
     */
    override fun addCommentDynamic(
        userDynamicId: String,
        fid: String,
        replyContent: String,
        passiveUserId: String
    ) {
        // 评论
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.addCommentDynamic(
            userDynamicId,
            fid,
            replyContent,
            passiveUserId,
            object : StringObserver() {
                override fun onSuccess(resultJson: String) {
                    val result = GsonTool.getResult(resultJson)
                    mView?.hideLoading()
                    if (result.resultCode == 1) {
                        mView?.onSuccess(25, result.data as String)
                    } else {
                        val message = result.message
                        ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                    }
                }

                override fun onFail(e: Throwable) {
                    mView?.hideLoading()
                    mView?.onError(null)
                }
            })
    }

    /**
     * userId comes before pageNo in both this signature and the model call; a success reports code
     * 26.
     */
    override fun findUserDynamicAndActivity(userId: String, pageNo: String) {
        //根据用户id动态和活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.findUserDynamicAndActivity(userId, pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(26, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Paged by pageNo only; a success reports code 27.
     */
    override fun findUserDynamicAndActivityMessage(pageNo: String) {
        //用户动态和活动消息
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.findUserDynamicAndActivityMessage(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(27, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Forwards the three image values in the order face, back, then hand-held; all three are
     * non-null Strings. A success reports code 28.
     */
    override fun authenticationadd(
        idcardFaceImg: String,
        idcardBackImg: String,
        idcardHandFaceImg: String
    ) {
        // 实名认证
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.authenticationadd(
            idcardFaceImg,
            idcardBackImg,
            idcardHandFaceImg,
            object : StringObserver() {
                override fun onSuccess(resultJson: String) {
                    val result = GsonTool.getResult(resultJson)
                    mView?.hideLoading()
                    if (result.resultCode == 1) {
                        mView?.onSuccess(28, result.data as String)
                    } else {
                        val message = result.message
                        ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                    }
                }

                override fun onFail(e: Throwable) {
                    mView?.hideLoading()
                    mView?.onError(null)
                }
            })
    }

    /**
     * Takes no arguments beyond the observer; a success reports code 29.
     */
    override fun getFailReason() {
        // 查询失败原因
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getFailReason(object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(29, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Takes no arguments beyond the observer; a success reports code 30.
     */
    override fun getUserInfo() {
        // 查询用户信息
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.getUserInfo(object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(30, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Shows loading like the other methods and reports a successful reply as code 31, but its
     * failure handler differs from theirs.
     */
    override fun addUserDynamicBrowseNumber(id: String) {
        // 浏览量
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.addUserDynamicBrowseNumber(id, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(31, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            // Only loading is hidden here; onError is not called, so the view gets no further
            // signal for a failed request of this kind.
            override fun onFail(e: Throwable) {
                mView?.hideLoading()
            }
        })
    }

    /**
     * Forwards the non-null activityId to model.activityCancel; a success reports code 32.
     */
    override fun activityCancel(activityId: String) {
        // 团长取消活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.activityCancel(activityId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(32, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Keyed by activityRegisterId rather than activityId; a success reports code 33.
     */
    override fun cancelRegister(activityRegisterId: String) {
        // 用户取消活动
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.cancelRegister(activityRegisterId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(33, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }

    /**
     * Keyed by activityRegisterId like cancelRegister; a success reports code 34, the highest code
     * this presenter sends.
     */
    override fun refundAmount(activityRegisterId: String) {
        // 退款给用户
        if (!isViewAttached()) {
            return
        }
        mView?.showLoading()
        model?.refundAmount(activityRegisterId, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                mView?.hideLoading()
                if (result.resultCode == 1) {
                    mView?.onSuccess(34, result.data as String)
                } else {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, false)
                }
            }

            override fun onFail(e: Throwable) {
                mView?.hideLoading()
                mView?.onError(null)
            }
        })
    }
}
