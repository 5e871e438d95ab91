package fenriRa.hermes.commonActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseFragment extends Fragment {

    protected Logger logger = LoggerFactory.getLogger(getClass());
    protected final String tag = getClass().getSimpleName();

    public void closeHost() {
        // Finishes the result of h() only when it is non-null; otherwise nothing happens.
        if(h() != null) {
            h().finish();
        }
    }

    public boolean isBlocked() {
        return !P() || Q() || V();
    }

    @Override
    public void Y(Bundle savedInstanceState) {
        super.Y(savedInstanceState);
    }


    @Override
    public void z0() {

        super.z0();
    }

    public void hideProgress() {
        // Delegates to the activity's shared dialog. Hosts that are not a BaseActivity show no
        // progress indicator.
        if(h() instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)h();
            act.hideProgress();
        }
    }

    public void showProgress() {
        if(h() instanceof BaseActivity) {
            BaseActivity act = (BaseActivity)h();
            act.showProgress();
        }
    }
}
