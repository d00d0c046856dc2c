// B4A runtime (own code, written from its callers): a ListView of rows with two lines and a bitmap; a tap raises <event>_itemclick.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
        Context context = ba.context;
        ListView list = new ListView(context);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
        list.setAdapter(new Rows());
        list.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), event, position, items.get(position)[0]));
        setObject(list);
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    // The row's value is its first line.
    public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
        items.add(new Object[] {text1, text2, bitmap});
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setFastScrollEnabled(boolean enabled) {
        getObject().setFastScrollEnabled(enabled);
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    // The template that every row copies: the image on the left, the two labels beside it.
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        public final ImageViewWrapper ImageView = new ImageViewWrapper();
        private int itemHeight = Common.DipToCurrent(60);

        TwoLinesAndBitmapLayout(Context context) {
            int dip = Common.DipToCurrent(1);
            ImageView.setObject(new ImageView(context));
            ImageView.getObject().setLayoutParams(new BALayout.LayoutParams(5 * dip, 5 * dip, 50 * dip, 50 * dip));
            Label.setObject(new TextView(context));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams(60 * dip, 0, BALayout.LayoutParams.MATCH_PARENT, 30 * dip));
            Label.setTextSize(18);
            SecondLabel.setObject(new TextView(context));
            SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(60 * dip, 30 * dip, BALayout.LayoutParams.MATCH_PARENT, 30 * dip));
            SecondLabel.setTextSize(14);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position)[0];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TwoLinesAndBitmapLayout t = twoLinesAndBitmap;
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, t.itemHeight));
            ImageView image = new ImageView(parent.getContext());
            image.setImageBitmap((Bitmap) items.get(position)[2]);
            row.addView(image, copy(t.ImageView.getObject()));
            row.addView(label(t.Label.getObject(), (String) items.get(position)[0]), copy(t.Label.getObject()));
            row.addView(label(t.SecondLabel.getObject(), (String) items.get(position)[1]), copy(t.SecondLabel.getObject()));
            return row;
        }

        private TextView label(TextView template, String text) {
            TextView label = new TextView(template.getContext());
            label.setText(text);
            label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            label.setTextColor(template.getTextColors());
            label.setGravity(template.getGravity());
            return label;
        }

        private BALayout.LayoutParams copy(View template) {
            BALayout.LayoutParams p = (BALayout.LayoutParams) template.getLayoutParams();
            return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
        }
    }
}
