/*
 * Shows theme color swatches, puts a check mark on each theme whose flag is set, and lets a tap
 * pick a single theme. Each PackThemeModel holds its own selected flag. A tap flips the tapped
 * theme's flag, clears every other flag through selectOnly, and rebinds all rows, so the check
 * marks are redrawn from the models. Themes are appended through addAll.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackThemeModel;

import java.util.ArrayList;

public class PackThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<PackThemeModel> themes = new ArrayList<>();

    public PackThemeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View theme_item = LayoutInflater.from(context).inflate(R.layout.packitem_theme, parent, false);
        return new ThemeViewHolder(theme_item);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the row it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return (themes == null) ? 0 : themes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final PackThemeModel theme = themes.get(position);

        if (holder instanceof ThemeViewHolder) {
            final ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;

            themeViewHolder.packivColor.setImageResource(theme.getThemeColor());

            if (theme.isSelected()) {
                themeViewHolder.packivSelection.setImageResource(R.drawable.packic_check);
            } else {
                // Resource 0 clears the image, which hides the check on an unselected theme.
                themeViewHolder.packivSelection.setImageResource(0);
            }

            themeViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                    // Example: with B selected, tapping A sets A, selectOnly clears B, and the
                    // rebind shows only A checked. Tapping A again clears its flag, and then no
                    // theme is checked.
                    theme.setSelected(!theme.isSelected());
                    if (theme.isSelected()) {
                        themeViewHolder.packivSelection.setImageResource(R.drawable.packic_check);
                    } else {
                        themeViewHolder.packivSelection.setImageResource(0);
                    }
                    // If getAdapterPosition returns NO_POSITION (-1), no index matches, so every
                    // theme is cleared, the tapped one too.
                    selectOnly(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /** Shows the given themes after those already listed. */
    public void addAll(ArrayList<PackThemeModel> themeList) {
        // A null list throws NullPointerException from ArrayList.addAll. Duplicate themes are
        // kept.
        themes.addAll(themeList);
        notifyDataSetChanged();
    }

    // clears the selection of every theme except the one at the given position
    private void selectOnly(int position) {
        for (int i = 0; i < themes.size(); i++) {
            if (i != position) {
                themes.get(i).setSelected(false);
            }
        }
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.packivColor)
        public ImageView packivColor;
        @BindView(R.id.packivSelection)
        public ImageView packivSelection;
        public View rootView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // rootView is the whole row and receives the click listener.
            rootView = itemView;
        }
    }
}
