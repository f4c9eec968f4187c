/*
 * Repair order screen that opens a bottom date picker for the service time once its views are set
 * up, and shows the picked values in a toast. The base activity calls its hooks. initRepository
 * builds the repository from the inherited serviceManager and prefsHelper. initViewModel reads the
 * repository field, so it depends on initRepository having run first. initJetView and setTitleData
 * use the bound toolbar, title and back views, so views must be bound before these run.
 */
package com.lm.sgb.ui.repair;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.soldevio.recyclerwheelpicker.ThreeDateWheelPicker;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;

public class RepairSubmitOrderActivity extends BaseJavaActivity<RepairSubmitOrderViewModel,RepairSubmitOrderRepository> implements ThreeDateWheelPicker.OnPickerListener {
    LinearLayout llBack;
    TextView baseTitle;
    Toolbar toolBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_repair_submit_order;
    }

    @Override
    public RepairSubmitOrderViewModel initViewModel() {
        return new RepairSubmitOrderViewModel(repository);
    }

    @Override
    public RepairSubmitOrderRepository initRepository() {
        return new RepairSubmitOrderRepository(new RepairSubmitOrderRemoteDataSource(
                serviceManager),new RepairSubmitOrderLocalDataSource(prefsHelper));
    }

    @Override
    public void initJetView() {

        setStatusBarColor(toolBar,true,true);
        // The picker covers 180 days and labels each one with month, day and weekday. It is shown
        // as a fragment under the tag "date", and results come back to onPickResult.
        ThreeDateWheelPicker.instance().showAllItem(true)
                .setDateFormatString("MM月dd日 (EE)").setGravity(Gravity.BOTTOM)
                .setTitle("请选择服务时间")
                .setDayCount(180).setPickerListener(this).build()
                .show(getSupportFragmentManager(),"date");
    }

    @Override
    public void setTitleData() {
        baseTitle.setText("我要下单");
        // The back view closes the screen.
        llBack.setOnClickListener(view -> {finish();});
    }

    @Override
    public void onPickResult(String s, String... strings) {
        // Only the "date" key is handled: the picked strings are turned into JSON and shown in a
        // black toast. Any other key is ignored.
        switch (s){
            case "date":
                ToastUtilsKt.toastBlack(GsonTool.toJsonStr(strings));
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


}
