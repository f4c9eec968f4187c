/*
 * Turns a DetailRepository's reactive results for a detail screen into LiveData that the screen
 * can observe. Each public method subscribes to one repository stream, switches delivery to
 * RxSchedulers.ui and ties the subscription to this view model's AutoDispose scope. Detail and
 * card requests share the error LiveData: Loading and Idle post none(), and Failure posts
 * some(error). Comment and access-record requests leave error alone and post null to their own
 * LiveData on failure.
 */
package com.lm.sgb.ui.life.deatil

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.framework.base.Result
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.VipEntity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.RxSchedulers

class DetailViewModel(private val repo: DetailRepository) : BaseViewModel() {

    companion object {
        /**
         * Gets the instance through the activity's ViewModelProvider, so repeated calls from the
         * same activity return the same view model. The factory comes from
         * DetailViewModelFactory.getInstance(repo).
         */
        fun instance(activity: AppCompatActivity, repo: DetailRepository): DetailViewModel {
            return ViewModelProviders.of(
                activity,
                DetailViewModelFactory.getInstance(repo)
            ).get(DetailViewModel::class.java)
        }
    }
    /**
     * Set only when getDetailInfo succeeds.
     */
    val detailInfo = MutableLiveData<BaseEntity<GoodsEntity>>()
    /**
     * none() means a detail or card request is loading or idle, and some holds the last failure.
     * Both requests write here, so an observer cannot tell which one failed.
     */
    val error = MutableLiveData<Option<Throwable>>()
    val comments = MutableLiveData<BaseEntity<CommentEntity>>()
    val addAccess = MutableLiveData<BaseEntity<String>>()
    val cardInfo = MutableLiveData<BaseEntity<VipEntity>>()

    fun getDetailInfo(id : String) {
        repo.getDetailInfo(id)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
            .subscribe {
                // Each Result state ends in exactly one post, either to error or to detailInfo.
                when (it) {
                    is Result.Loading -> applyState()
                    is Result.Idle -> applyState()
                    is Result.Failure -> applyState(it.error.some())
                    is Result.Success -> detailInfo.postValue(it.data)
                }
            }
    }

    fun getCardInfo(id : String) {
        repo.getCardInfo(id)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
            .subscribe {
                // Same mapping as getDetailInfo, except that success goes to cardInfo.
                when (it) {
                    is Result.Loading -> applyState()
                    is Result.Idle -> applyState()
                    is Result.Failure -> applyState(it.error.some())
                    is Result.Success -> cardInfo.postValue(it.data)
                }
            }
    }

    fun getComments(id: String) {
        // The first argument is always the literal "1". Loading and Idle fall through the when
        // with no effect.
        repo.getGoodComment("1", id)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
            .subscribe {
                when (it) {
                    is Result.Failure -> comments.postValue(null)
                    is Result.Success -> comments.postValue(it.data)
                }
            }
    }

    /**
     * Both ids may be null and are passed through to the repository unchanged.
     */
    fun getaddAccessRecord(selectTypeId: String?,provideId: String?) {
        repo.getaddAccessRecord(selectTypeId, provideId)
                .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
            .subscribe {
                when (it) {
                    is Result.Failure -> addAccess.postValue(null)
                    is Result.Success -> addAccess.postValue(it.data)
                }
            }
    }

    /**
     * With no argument it posts none(), which clears any earlier failure.
     */
    private fun applyState(error: Option<Throwable> = none()) {
        this.error.postValue(error)
    }
}
