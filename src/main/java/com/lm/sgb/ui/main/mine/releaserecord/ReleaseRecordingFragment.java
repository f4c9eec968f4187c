package com.lm.sgb.ui.main.mine.releaserecord;

import android.os.Bundle;

import com.lm.sgb.BaseJavaFragment;
import com.lm.sgb.R;
import com.lm.sgb.ui.release.ReleaseRepository;
import com.lm.sgb.ui.release.ReleaseViewModel;

/**
 * Keeps the Bundle it is constructed with as its arguments, inflates fragment_releaserecording and
 * builds its view model from the base repository.
 */
public class ReleaseRecordingFragment extends BaseJavaFragment<ReleaseViewModel, ReleaseRepository> {
    public ReleaseRecordingFragment() {
    }

    public ReleaseRecordingFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public ReleaseViewModel initViewModel() {
        return new ReleaseViewModel(repository);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_releaserecording;
    }

}
