// Small stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation); the library is not served.
// Pages started from any fragment go to the activity's FragmentManager, into the container of the top-level page.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private boolean mEnterAnimationPending;
    private Bundle mSavedInstanceState;
    private FragmentAnimator mFragmentAnimator;

    // Set on a fragment opened with startForResult; delivered to mResultTarget when it is removed.
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    /**
     * Runs the committed transactions now, so the new top page can be read right away. Inside a
     * transaction or lifecycle dispatch of the same manager this is refused; the commit then runs
     * as soon as the running one ends.
     */
    static void executePending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // queued by commit(); executed when the current dispatch finishes
        }
    }

    static ISupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The top-level fragment this one belongs to (itself when it has no parent fragment). */
    private Fragment pageRoot() {
        Fragment page = this;
        while (page.getParentFragment() != null) {
            page = page.getParentFragment();
        }
        return page;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Fragment page = pageRoot();
        FragmentManager fm = page.getParentFragmentManager();
        int containerId = page.getId();
        // a popTo queued just before runs first, so a page started from a popped page goes on the new top
        executePending(fm);
        Fragment top = (Fragment) topOf(fm);
        if (launchMode == SINGLETOP && top != null && top.getClass() == toFragment.getClass()) {
            return;
        }
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) toFragment, tag);
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(tag).commit();
        executePending(fm);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        FragmentManager fm = pageRoot().getParentFragmentManager();
        fm.popBackStack();
        executePending(fm);
    }

    /**
     * Pops every page above the latest page of class fragmentClass, and that page too if
     * includeTargetFragment. The pop is queued, as the library's own actions are: this page may
     * still start another page right after.
     */
    public void popTo(Class<?> fragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = pageRoot().getParentFragmentManager();
        fm.popBackStack(fragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Adds the fragments as children in containerId; only the one at showPosition stays shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = (Fragment) toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commit();
        executePending(fm);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().show((Fragment) showFragment).hide((Fragment) hideFragment).commit();
        executePending(fm);
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null && getActivity() instanceof SupportActivity) {
            return ((SupportActivity) getActivity()).getFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** Back press reached this page; return true when it was handled here. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Called once, before the first onSupportVisible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Transitions are not animated: called once the view is created and the page has started. */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mEnterAnimationPending = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mEnterAnimationPending) {
            mEnterAnimationPending = false;
            onEnterAnimationEnd(mSavedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchSupportVisible(false);
        } else if (canBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            dispatchSupportVisible(false);
        } else if (canBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResultTarget != null && isRemoving()) {
            SupportFragment target = mResultTarget;
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean canBeSupportVisible() {
        Fragment parent = getParentFragment();
        return isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                SupportFragment page = (SupportFragment) child;
                if (!visible) {
                    page.dispatchSupportVisible(false);
                } else if (page.canBeSupportVisible()) {
                    page.dispatchSupportVisible(true);
                }
            }
        }
    }
}
