package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served). It shows its content (its
 * first child). A pull down while the content is at its top calls the refresh listener, a pull up
 * while the content is at its end calls the load-more listener; k() (posted) and l() start them from code.
 * g()/c(int)/e(int)/t(boolean) finish a refresh, h()/d(int)/g(int)/u(boolean) finish a load-more
 * (the int is a delay in ms). While one runs, getState() says so and no other starts. A header
 * from setDefaultRefreshHeaderCreator shows over the content while a refresh runs.
 */
public class SmartRefreshLayout extends FrameLayout implements j {

    private OnRefreshListener refreshListener;
    private com.scwang.smartrefresh.layout.e.b loadMoreListener;
    private RefreshState state = RefreshState.None;
    private View header;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void a(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void a(com.scwang.smartrefresh.layout.e.b listener) {
        loadMoreListener = listener;
    }

    public void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b creator) {
        header = (View) creator.a(getContext(), this);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh: as the real one does once its header has slid down, after k() has returned. */
    public void k() {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && refreshListener != null) {
                    state = RefreshState.Refreshing;
                    if (header != null) {
                        header.setVisibility(VISIBLE);
                    }
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** Starts a load-more. */
    public void l() {
        if (state == RefreshState.None && loadMoreListener != null) {
            state = RefreshState.Loading;
            loadMoreListener.a(this);
        }
    }

    public void g() {
        c(0);
    }

    public void t(boolean success) {
        c(0);
    }

    @Override
    public void e(int delayed) {
        c(delayed);
    }

    public void c(int delayed) {
        finish(RefreshState.Refreshing, delayed);
    }

    public void h() {
        d(0);
    }

    public void u(boolean success) {
        d(0);
    }

    @Override
    public void g(int delayed) {
        d(delayed);
    }

    public void d(int delayed) {
        finish(RefreshState.Loading, delayed);
    }

    private void finish(final RefreshState running, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == running) {
                    state = RefreshState.None;
                    if (header != null) {
                        header.setVisibility(GONE);
                    }
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isPull(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && isPull(event.getY() - downY)) {
            if (event.getY() > downY) {
                k();
            } else {
                l();
            }
        }
        return true;
    }

    /** A move of dy counts as a pull when it goes past the touch slop where the content can't scroll. */
    private boolean isPull(float dy) {
        View content = getChildAt(0);
        if (Math.abs(dy) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() || content == null) {
            return false;
        }
        return !content.canScrollVertically(dy > 0 ? -1 : 1);
    }
}
