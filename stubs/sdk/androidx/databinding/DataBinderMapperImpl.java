/*
 * Maps four data-binding layouts to their generated binding classes, by layout id or by tag such
 * as "layout/item_mall_sort_label_0"; anything unmatched gives null or 0.
 */
package androidx.databinding;

import android.view.View;
import com.lanlalor.nft.R;
import com.lanlalor.nft.databinding.*;

/** Stand-in for the mapper the data-binding compiler generates (not run here): the app's data-binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {R.layout.item_game_detail_scale_image_page, R.layout.item_im_gift_message,
            R.layout.item_im_wx_card_message, R.layout.item_mall_sort_label};
    private static final String[] TAGS = {"layout/item_game_detail_scale_image_page_0", "layout/item_im_gift_message_0",
            "layout/item_im_wx_card_message_0", "layout/item_mall_sort_label_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LAYOUTS[0]) return new ItemGameDetailScaleImagePageBindingImpl(component, view);
        if (layoutId == LAYOUTS[1]) return new ItemImGiftMessageBindingImpl(component, view);
        if (layoutId == LAYOUTS[2]) return new ItemImWxCardMessageBindingImpl(component, view);
        if (layoutId == LAYOUTS[3]) return new ItemMallSortLabelBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) if (TAGS[i].equals(tag)) return LAYOUTS[i];
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 1 ? "url" : null;
    }
}
