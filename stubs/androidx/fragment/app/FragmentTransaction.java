package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/** Stand-in for the androidx FragmentTransaction (not served here): a list of fragment operations its manager runs on commit. */
public class FragmentTransaction {

    private static final int ADD = 1;
    private static final int REPLACE = 2;
    private static final int REMOVE = 3;
    private static final int DETACH = 6;
    private static final int ATTACH = 7;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mAddToBackStack;
    private boolean mCommitted;
    String mName;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAdd(ADD, 0, null, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAdd(ADD, containerViewId, null, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAdd(ADD, containerViewId, null, fragment, tag);
    }

    /** Adds into a container given by reference (what the pager adapters use). */
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        return doAdd(ADD, container.getId(), container, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return doAdd(REPLACE, containerViewId, null, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return doAdd(REPLACE, containerViewId, null, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(ATTACH, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /**
     * This stub runs the operations at once, as commitNow does, and never checks saved state.
     * Androidx schedules a commit to run later and throws IllegalStateException when commit comes
     * after the host's state is saved.
     */
    public int commit() {
        return run();
    }

    public int commitAllowingStateLoss() {
        return run();
    }

    /**
     * Unlike androidx, which throws IllegalStateException from commitNow once addToBackStack was
     * called, this stub allows it and pushes the transaction onto the back stack.
     */
    public void commitNow() {
        run();
    }

    private FragmentTransaction doAdd(int cmd, int containerViewId, ViewGroup container, Fragment fragment,
                                      String tag) {
        // An earlier container id or tag is simply overwritten here. Androidx throws
        // IllegalStateException on an attempt to change a fragment's container id or tag, and
        // IllegalArgumentException for replace with container id 0.
        fragment.mContainerId = containerViewId;
        fragment.mContainer = container;
        if (tag != null) {
            fragment.mTag = tag;
        }
        mOps.add(new Op(cmd, fragment));
        return this;
    }

    private int run() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        for (Op op : mOps) {
            switch (op.cmd) {
                case ADD:
                    mManager.addFragment(op.fragment);
                    break;
                case REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old != op.fragment && old.mContainerId == op.fragment.mContainerId) {
                            op.replaced.add(old);
                            mManager.removeFragment(old);
                        }
                    }
                    mManager.addFragment(op.fragment);
                    break;
                case REMOVE:
                    mManager.removeFragment(op.fragment);
                    break;
                case DETACH:
                    mManager.detachFragment(op.fragment);
                    break;
                default:
                    mManager.attachFragment(op.fragment);
                    break;
            }
        }
        if (mAddToBackStack) {
            mManager.mBackStack.add(this);
            return mManager.mBackStack.size() - 1;
        }
        return -1;
    }

    /** Reverses the operations, for a pop of the back stack. */
    void undo() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            switch (op.cmd) {
                case ADD:
                    mManager.removeFragment(op.fragment);
                    break;
                case REPLACE:
                    mManager.removeFragment(op.fragment);
                    for (Fragment old : op.replaced) {
                        mManager.addFragment(old);
                    }
                    break;
                case REMOVE:
                    mManager.addFragment(op.fragment);
                    break;
                case DETACH:
                    mManager.attachFragment(op.fragment);
                    break;
                default:
                    mManager.detachFragment(op.fragment);
                    break;
            }
        }
    }
}
