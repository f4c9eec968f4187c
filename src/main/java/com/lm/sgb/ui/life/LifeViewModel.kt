/*
 * Holds banner data and an error state for the UI and loads the banners as soon as it is created.
 * getBanner observes the repository stream on the UI scheduler: Idle and Loading reset the error
 * to none, Failure posts the error, and Success posts the banner entity to bannerList. AutoDispose
 * ties the subscription to this view model.
 */
package com.lm.sgb.ui.life

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.framework.base.Result
import com.lm.sgb.entity.BannerEntity
import com.uber.autodispose.AutoDispose
import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.RxSchedulers

class LifeViewModel(private val repo: LifeRepository) : BaseViewModel() {

  val bannerList: MutableLiveData<BaseEntity<List<BannerEntity>>> = MutableLiveData()
  /**
   * none means there is no current error, and a Some holds the last failure.
   */
  val error = MutableLiveData<Option<Throwable>>()

  init {
    getBanner()
  }

  fun getBanner(){
      repo.getBannerList()
          .observeOn(RxSchedulers.ui)
          .let {
            it.doOnNext {
              KLog.e("走到这里了")
              when(it){
                is Result.Loading ->{
                  applyState()
                }
                is Result.Idle ->{
                  applyState()
                }
                is Result.Failure ->{
                  applyState(it.error.some())
                }
                is Result.Success ->{
                  KLog.e("走到这里了2")

                }
              }

            }
          }
          .`as`(AutoDispose.autoDisposable(this))
          .subscribe {
            // Only Success carries data; the other states were already handled in doOnNext.
            if(it is Result.Success){
              bannerList.postValue(it.data)
            }
          }
  }


  /**
   * postValue delivers the value on the main thread, so any thread can call this, and calling it
   * with no argument resets the error to none.
   */
  internal fun applyState(error: Option<Throwable> = none()) {
    this.error.postValue(error)
  }

  companion object {

    fun instance(
      activity: AppCompatActivity,
      repository: LifeRepository
    ): LifeViewModel {

      // Returns the view model already stored for this activity, or builds one through the factory
      // with this repository, so init and its request run only when none is stored yet.
      return ViewModelProviders.of(
          activity,
          LifeViewModelFactory.getInstance(repository)
      ).get(LifeViewModel::class.java)
    }
  }
}
