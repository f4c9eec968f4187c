/*
 * Drops a filter panel below an anchor with two wrapping chip lists: a type list on top and a sort
 * list below. The type code chooses which sort options the constructor builds and where
 * setTypeName gets the type chips. Types 1, 2 and 5 load subcategories from the server, 3 uses a
 * fixed provider list, and 4 uses distances given through setList. Every chip tap reports both
 * current selections through ChooseInterface.confirm. showPopView sets up slide animations, after
 * which dismiss slides the panel out before it closes, and dismissed is reported then.
 */
package com.lm.sgb.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.framework.http.RetrofitClient;
import com.framework.http.StringObserver;
import com.framework.utils.CommonTool;
import com.framework.utils.GsonTool;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

public class ChoosePopWindow extends PopupWindow {
    private PopTypeAdapter typeAdapter;
    private PopSortAdapter sortAdapter;
    private TextView te_sort;
    private TextView tvTypeName;
    private View view;
    private LinearLayout containerLayout;
    private Animation showAnimation;
    private Animation hideAnimation;
    private RecyclerView ryType;
    private Context context;
    /**
     * Sort options, filled by the two-argument constructor according to type after the sort
     * adapter has been created with this list; setResetData clears their flags.
     */
    List<SortEntity> sortEntities = new ArrayList<>();
    private ChooseInterface chooseInterface;
    /**
     * Selects both the sort options built in the constructor and the branch taken in setTypeName.
     */
    private int type;
    /**
     * Distance values in metres as strings, plus an optional 全部 entry; setTypeName reads it for
     * type 4, so setList must be called before that.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Only true has an effect: every sort entry is deselected and handed back to the adapter to
     * redraw, while the type list keeps its selection.
     */
    public void setResetData(boolean resetData) {
        if (resetData) {
            for (int i = 0; i < sortEntities.size(); i++) {
                sortEntities.get(i).isSelect = false;
            }
            sortAdapter.setNewData(sortEntities);
        }
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Passes MATCH_PARENT for both sizes, but the four-argument constructor always sets the height
     * to WRAP_CONTENT whatever parentHeight is.
     */
    public ChoosePopWindow(Context context, int type) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, type);
        // The second value of each SortEntity is the code that getSelected returns and confirm
        // receives, so one label can carry different codes: 距离最近 is 5 for type 1, 3 for types 2
        // and 5, and 1 for type 3.
        switch (type) {
            case 1:
                sortEntities.add(new SortEntity("价格升序", "1", false));
                sortEntities.add(new SortEntity("价格降序", "2", false));
                sortEntities.add(new SortEntity("评分升序", "3", false));
                sortEntities.add(new SortEntity("评分降序", "4", false));
                sortEntities.add(new SortEntity("距离最近", "5", false));
                break;
            case 2:
            case 5:
                sortEntities.add(new SortEntity("价格升序", "1", false));
                sortEntities.add(new SortEntity("价格降序", "2", false));
                sortEntities.add(new SortEntity("距离最近", "3", false));
                break;
            case 3:
                sortEntities.add(new SortEntity("销量", "2", false));
                sortEntities.add(new SortEntity("距离最近", "1", false));
                break;
            case 4:
                for (int i = 0; i < list.size(); i++) {
                    String item = list.get(i);
                    if (Integer.parseInt(list.get(i)) > 999) {

                        item = Integer.parseInt(item) / 1000 + "km";
                    } else {
                        item += "m";
                    }
                    sortEntities.add(new SortEntity(item, i + "", false));
                }


                break;

        }
    }

    /**
     * Builds the views and listeners at once, so the adapters exist before any setter is called;
     * being focusable and outside-touchable, the popup can be closed by back or by a tap outside
     * it.
     */
    public ChoosePopWindow(Context mContext, int parentWidth, int parentHeight, int type) {
        context = mContext;
        this.type = type;
        this.setWidth(parentWidth);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A background drawable is needed for outside-touch and back-key dismissal to work on
        // older platform versions; a transparent one keeps the panel's own look.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_choose_pop, null);
        this.setContentView(view);
        initView(type);
        initListener();
    }

    private void initView(int type) {
        tvTypeName = view.findViewById(R.id.tv_type_title);
        te_sort = view.findViewById(R.id.te_sort);
        ryType = view.findViewById(R.id.ry_type);

        containerLayout = view.findViewById(R.id.saklndajknsc);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        KLog.INSTANCE.e("=======type" + type);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Both lists use FlowLayoutManager so chips wrap onto new lines, with 10pt gaps converted
        // to pixels.
        ryType.setLayoutManager(flowLayoutManager);
        ryType.addItemDecoration(new SpaceItemDecoration(DensityUtils.pt2px(context, 10)));
        // Starts empty; setTypeName or initData fills it later.
        typeAdapter = new PopTypeAdapter(new ArrayList<PopTypeEntity>());
        typeAdapter.bindToRecyclerView(ryType);

        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        RecyclerView ry_sort = view.findViewById(R.id.ry_sort);
        ry_sort.setLayoutManager(flowLayoutManager1);
        ry_sort.addItemDecoration(new SpaceItemDecoration(DensityUtils.pt2px(context, 10)));
        sortAdapter = new PopSortAdapter(sortEntities);
        sortAdapter.bindToRecyclerView(ry_sort);
    }

    private void initListener() {

        // A tap on either list reports both current selections together, so the listener always
        // gets the latest pair; tapping a selected chip again deselects it and sends an empty code
        // for that list.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            sortAdapter.setSelected(position);
            KLog.INSTANCE.e("已选择了排序方式:" + sortAdapter.getSelected());
            if (chooseInterface != null) chooseInterface.confirm(typeAdapter.getSelected(), sortAdapter.getSelected());
        });


        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.setSelected(position);
            KLog.INSTANCE.e("已选择了服务子类:" + typeAdapter.getSelected());
            if (chooseInterface != null) chooseInterface.confirm(typeAdapter.getSelected(), sortAdapter.getSelected());
        });


        // Tapping ly_base goes through the overridden dismiss, so it slides out when showPopView
        // has run.
        view.findViewById(R.id.ly_base).setOnClickListener(view1 -> dismiss());
    }

    /**
     * Call after construction, and for type 4 after setList; firstType is used only by types 1, 2
     * and 5.
     */
    public void setTypeName(String firstType, boolean rest) {

        switch (type) {
            // Type 1 falls through to the server lookup shared with types 5 and 2.
            case 1:

            case 5:
            case 2:
                initData(firstType);
                break;
            case 3:

                tvTypeName.setText("服务商");
                List<PopTypeEntity> fwslist = new ArrayList<>();
                // 全部 carries an empty id, so choosing it sends the same typeId as having nothing
                // selected.
                fwslist.add(new PopTypeEntity("全部", ""));
                fwslist.add(new PopTypeEntity("公司", "2"));
                fwslist.add(new PopTypeEntity("个人", "1"));
                typeAdapter.setNewData(fwslist);
                break;
            case 4:
                te_sort.setVisibility(View.GONE);
                tvTypeName.setText("距离筛选");
                List<PopTypeEntity> fwslis = new ArrayList<>();
                for (String item : list) {
                    if (!item.equals("全部")) {
                        String distance;
                        // Values above 999 are shown in whole kilometres by integer division, e.g.
                        // 1500 gives 1km and 2999 gives 2km; smaller values stay in metres, e.g.
                        // 800 gives 800m, and the raw string stays the id. Any entry other than 全部
                        // must parse as an int, or parseInt throws NumberFormatException.
                        if (Integer.parseInt(item) > 999) {

                            distance = Integer.parseInt(item) / 1000 + "km";
                        } else {
                            distance = item + "m";
                        }

                        fwslis.add(new PopTypeEntity(distance, item));
                    } else {
                        fwslis.add(new PopTypeEntity("全部", ""));
                    }
                }
                typeAdapter.setNewData(fwslis);
                break;


        }


    }

    public void setChooseInterface(ChooseInterface chooseInterface) {
        this.chooseInterface = chooseInterface;
    }

    /**
     * Asks for the subcategories of firstType with a fixed type of 2, page 1 and a page size of
     * 10.
     */
    private void initData(String firstType) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("firstType", firstType);
        stringHashMap.put("type", "2");
        stringHashMap.put("pageNo", "1");
        stringHashMap.put("pageSize", "10");
        tvTypeName.setText("服务子类");
        RetrofitClient.getInstance().post(Config.SECONDTYPEINFO_GETLISTBYNEEDFIRST, stringHashMap, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                BaseEntity checkJson = CommonTool.INSTANCE.getCheckJson(context, s);
                // A null from getCheckJson leaves the list untouched, while an empty list or a
                // failed request hides the type title and chips.
                if (checkJson != null) {

                    List<PopTypeEntity> listByJson = GsonTool.getListByJson((String) checkJson.data, PopTypeEntity.class);
                    if (listByJson.size() <= 0) {
                        setTypeLayoutUnShow();
                    } else {
                        typeAdapter.setNewData(listByJson);
                        // PopupWindow.update() applies the changed content to the window if it is
                        // already showing.
                        update();
                    }
                }
            }


            @Override
            protected void onFail(Throwable e) {
                setTypeLayoutUnShow();
            }
        });


    }

    private void setTypeLayoutUnShow() {
        tvTypeName.setVisibility(View.GONE);
        ryType.setVisibility(View.GONE);
    }

    /**
     * Slides down from one own-height above over 200 ms. After this call, dismiss() always
     * animates, and the real dismissal, with chooseInterface.dismissed(), happens when the hide
     * animation ends.
     */
    public void showPopView(View parent) {
        // Both animations are created here, so dismiss animates only after the first call to
        // showPopView.
        showAnimation = createVerticalAnimation(-1, 0);
        hideAnimation = createVerticalAnimation(0, -1);

        hideAnimation.setAnimationListener(new AnimListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (chooseInterface != null) chooseInterface.dismissed();
                // super.dismiss bypasses the override, which would otherwise start the hide
                // animation again instead of closing.
                ChoosePopWindow.super.dismiss();
            }
        });

        showAsDropDown(parent);
        // The animation runs on the content view after the window has been placed under parent.
        view.startAnimation(showAnimation);
    }

    @Override
    public void showAsDropDown(View anchor) {
        KLog.INSTANCE.e("-----Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        super.showAsDropDown(anchor);
    }


    /**
     * Once showPopView has run, chooseInterface.dismissed() is called when the hide animation ends.
     */
    @Override
    public void dismiss() {
        if (hideAnimation != null) {
            view.startAnimation(hideAnimation);
        } else {
            // Before showPopView there is no hide animation, so the listener is told and the
            // window closes at once.
            if (chooseInterface != null) chooseInterface.dismissed();
            super.dismiss();
        }
    }

    /**
     * startY and endY are fractions of the view's own height: (-1, 0) slides in from one height
     * above to its resting place, and (0, -1) slides back out.
     */
    private Animation createVerticalAnimation(float startY, float endY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_SELF, endY);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;

    }

    /**
     * Sets the alpha of the given activity's whole window, e.g. 0.5f dims it to half and 1f
     * restores it; the popup itself never resets it, so the caller must.
     */
    public void backgroundAlpha(final Activity context, float f) {
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = f;
        context.getWindow().setAttributes(attributes);
    }

    /**
     * confirm receives the secondtypeinfoId of the selected type chip and the code of the selected
     * sort chip, each an empty string when nothing is selected; dismissed comes when the window
     * actually closes.
     */
    public interface ChooseInterface {
        void dismissed();

        void confirm(String typeId, String soreType);
    }


    /**
     * No-op callbacks so a subclass overrides only what it needs, as showPopView does with
     * onAnimationEnd.
     */
    public class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
