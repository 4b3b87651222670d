/*
 * GridView that, when expanded, measures itself tall enough to show every item at once instead of
 * scrolling within a fixed height, and otherwise measures like a normal GridView. Call
 * setExpanded(true) before layout for it to take effect.
 */
package lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    boolean expanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);

    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);

    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if(isExpanded()){
            // MEASURED_SIZE_MASK is the largest size a measure spec can carry, so AT_MOST with it
            // lets the grid report its full content height.
            int expandSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);

            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();

            // Keeps the full height on later layout passes; the view must already have layout
            // params when it is measured.
            params.height = getMeasuredHeight();
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


}
