package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: a frame whose child with a layout_gravity is
 * the drawer. The drawer starts closed (hidden); h() opens it over the content, i() closes it,
 * and the listener hears each opening and closing once the layout has settled, as a real drawer
 * reports them after its slide.
 */
public class DrawerLayout extends FrameLayout {

    /** Hears the drawer open and close. */
    public interface DrawerListener {
        /** The drawer has opened. */
        void a(View drawerView);

        /** The drawer has closed. */
        void b(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    /** The drawer: the child with a layout_gravity. */
    public View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean isDrawer(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY;
    }

    /** Sets the shadow drawn beside the open drawer, at its end edge. */
    public void a(int shadowRes, int gravity) {
        shadow = getContext().getDrawable(shadowRes);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = drawer();
        if (shadow != null && drawer != null && j(drawer)) {
            shadow.setBounds(drawer.getRight(), drawer.getTop(), drawer.getRight() + shadow.getIntrinsicWidth(), drawer.getBottom());
            shadow.draw(canvas);
        }
    }

    /** Opens the drawer. */
    public void h(View drawer) {
        if (!j(drawer)) {
            drawer.setVisibility(VISIBLE);
            post(() -> {
                if (listener != null) {
                    listener.a(drawer);
                }
            });
        }
    }

    /** Closes the drawer. */
    public void i(View drawer) {
        if (j(drawer)) {
            drawer.setVisibility(GONE);
            post(() -> {
                if (listener != null) {
                    listener.b(drawer);
                }
            });
        }
    }

    /** Whether the drawer is open. */
    public boolean j(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }
}
