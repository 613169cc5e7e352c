/*
 * Shows a list of PackEditType entries, each row an image and a label, and hands row taps to an
 * EditItemClickListener built from this adapter and the row position. Rows come from layout
 * packitem_edit, and the holder's views are bound through ButterKnife. The list given to the
 * constructor is the one read by getItemCount and onBindViewHolder, so later changes to it appear
 * only after a notify call.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbetec.duplicates.EditItemClickListener;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackEditType;

import java.util.ArrayList;

public class PackEditAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<PackEditType> items = new ArrayList<>();

    public ItemListener listener;
    public interface ItemListener {
        void onItemClick(int position);
    }

    public PackEditAdapter(Activity activity, ArrayList<PackEditType> items) {
        // The caller's list is kept, not copied, and a null argument makes getItemCount throw
        // NullPointerException.
        this.items = items;
        this.activity = activity;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public RelativeLayout item;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PackEditType type = items.get(position);
        // getId() is used as a drawable resource id for the image.
        holder.iv.setImageResource(type.getId());
        holder.tv.setText(type.getName());
        // A fresh listener is set on each bind, so a recycled row reports the position it was last
        // bound to.
        holder.item.setOnClickListener(new EditItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(StringUtils.inflate(parent, R.layout.packitem_edit, parent, false));
    }
}
