/*
 * Adds swipe gestures to the coupon list: a swipe to the right copies the coupon and a swipe to
 * the left deletes it, both by calling into RVAdapterKuponlar. Ad rows cannot be swiped. While the
 * finger moves, it paints a colored background and an icon on the side of the row being uncovered.
 * Icons and colors are resolved once in the constructor through the adapter's fragment.
 */
package com.jalronix.loto.adapter;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.R;

public class SwipeKuponlar extends ItemTouchHelper.SimpleCallback {

    private final RVAdapterKuponlar mAdapter;
    private final Drawable iconDelete;
    private final Drawable iconCopy;
    private final ColorDrawable background;
    private final ColorDrawable backgroundCopy;

    public SwipeKuponlar(RVAdapterKuponlar adapter) {
        // No drag directions are given, so rows cannot be reordered, which matches onMove
        // returning false.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mAdapter = adapter;

        iconDelete = ContextCompat.getDrawable(mAdapter.fragment.getContext(), R.drawable.icon_delete_white_24);
        iconCopy = ContextCompat.getDrawable(mAdapter.fragment.getContext(), R.drawable.icon_file_copy_24);

        background = new ColorDrawable(adapter.fragment.getResources().getColor(R.color.lotoColorSecondary));
        backgroundCopy = new ColorDrawable(adapter.fragment.getResources().getColor(R.color.lotoColorBackgroundGray));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Ad rows report no swipe directions, so they can be neither copied nor deleted.
        if (viewHolder instanceof RVAdapterKuponlar.ViewHolderAd) {
            return 0;
        } else {
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        // The position at swipe time is passed on, and the asynchronous copy or delete uses it
        // later.
        int position = viewHolder.getAdapterPosition();

        if (direction == ItemTouchHelper.RIGHT) { // KOPYALA

            mAdapter.copyKuponWithSwipe(position);

        } else if (direction == ItemTouchHelper.LEFT) { // SIL

            mAdapter.deleteKuponWithSwipe(position);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;

        // The vertical gap that centres the icon doubles as its horizontal inset from the row
        // edge. A 72 px row with a 24 px icon gives padding 24 and an icon spanning top+24 to
        // top+48. Both icons are sized by iconDelete's intrinsic size.
        int padding = (itemView.getHeight() - iconDelete.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - iconDelete.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + iconDelete.getIntrinsicHeight();

        // Eğer soldan sağa kaydırılmışsa KOPYALA
        if (dX > 0) {

            int iconLeft = itemView.getLeft() + padding;
            int iconRight = itemView.getLeft() + padding + iconDelete.getIntrinsicWidth();
            iconCopy.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // The background runs from the row's left edge to 20 px past the swipe offset, so it
            // reaches slightly under the moved row.
            backgroundCopy.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX + 20, itemView.getBottom());
            backgroundCopy.draw(c);
            iconCopy.draw(c);
        }
        // Eğer sağdan sola kaydırılmışsa SIL
        else if (dX < 0) { // Swiping to the left

            int iconLeft = itemView.getRight() - padding - iconDelete.getIntrinsicWidth();
            int iconRight = itemView.getRight() - padding;
            iconDelete.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // Mirror of the copy case: the background starts 20 px before the row's shifted right
            // edge and runs to its original right edge.
            background.setBounds(itemView.getRight() + (int) dX - 20, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(c);
            iconDelete.draw(c);

        } else {
            // With no offset, the background gets empty bounds and nothing is drawn.
            background.setBounds(0, 0, 0, 0);
        }

    }
}
