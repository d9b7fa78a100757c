/*
 * Base for fragments that inflate the layout given by getLayoutId and then set it up through two
 * hooks, initInflateViewStub before initViews, so the second can rely on the first. A Presenter
 * holding the host activity is made on attach and released in onDestroy. Back presses finish the
 * host activity and pick a modal or push exit animation from the "launchedByModal" argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * The page's presenter: it holds the host activity from attach until release, so nothing
     * keeps the activity once the fragment is destroyed.
     */
    public static class Presenter {
        private Activity activity;

        public Presenter(Activity activity) {
            this.activity = activity;
        }

        public void release() {
            this.activity = null;
        }
    }

    public View rootView;
    public Presenter presenter;

    /**
     * Layout resource id that onCreateView inflates.
     */
    public abstract int getLayoutId();

    public void releasePresenter() {
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.release();
        }

    }

    /**
     * Always returns true after finishing, so the press is reported as handled.
     */
    public boolean handleBackPressed() {
        this.finishWithTransition();
        return true;
    }

    public void finishWithTransition() {
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }

        // Set right after finish so it replaces the default exit animation; modal launches use the
        // modal pair, others the push pair.
        if (this.isLaunchedByModal()) {
            this.overridePendingTransition2(AnimRes.conanlive_alpha_in, AnimRes.conanlive_modal_out);
        } else {
            this.overridePendingTransition2(AnimRes.conanlive_push_return, AnimRes.conanlive_push_out);
        }

    }

    public final void overridePendingTransition2(int enterAnim, int exitAnim) {
        if (this.getActivity() != null) {
            this.getActivity().overridePendingTransition(enterAnim, exitAnim);
        }

    }

    public boolean isLaunchedByModal() {
        boolean launched;
        // Bundle.getBoolean yields false when the key is absent, so a fragment without arguments
        // or without the flag counts as not modal.
        if (this.getArguments() != null && this.getArguments().getBoolean("launchedByModal")) {
            launched = true;
        } else {
            launched = false;
        }

        return launched;
    }

    public void initInflateViewStub(View view) {
    }

    public void initViews(LayoutInflater inflater, View view, Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Made after super.onAttach so getActivity returns the host; each attach makes a new
        // presenter.
        this.presenter = new Presenter(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        this.rootView = inflater.inflate(this.getLayoutId(), container, false);
        View view = this.rootView;
        this.initInflateViewStub(view);
        this.initViews(inflater, view, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Drops the presenter's activity reference before the framework's own destroy work.
        this.releasePresenter();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LiveLog.e("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveLog.e("onResume");
    }
}
