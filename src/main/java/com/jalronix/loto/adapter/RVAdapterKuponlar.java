/*
 * Shows the user's coupons in a RecyclerView in which a null list entry marks a native ad slot,
 * and carries out the swipe actions that SwipeKuponlar delivers. setItems inserts that ad slot,
 * getItemViewType maps null to the ad layout, and binding either fills a coupon row with status
 * text and fade or loads a native ad into the ad row. Delete and copy do their database work in a
 * TaskRunner task, then change the list and notify the adapter in the completion callback. Deleted
 * coupons are kept in kuponDeletedMap by position, so the snackbar's undo action can write them
 * back and reinsert them at the same indexes.
 */
package com.jalronix.loto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronix.loto.R;
import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.fragment.KuponlarFragment;
import com.jalronix.loto.utils.AdsUtils;
import com.jalronix.loto.utils.ExceptionUtils;
import com.jalronix.loto.utils.TaskRunner;
import com.jalronix.loto.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RVAdapterKuponlar extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values only need to differ so onCreateViewHolder can pick the layout.
     */
    private static final int ITEM_TYPE_AD = 3;
    private static final int ITEM_TYPE_CONTENT = 5;

    private ItemClickListener mClickListener;
    public List<Kupon> items;
    public KuponlarFragment fragment;
    /**
     * Coupons removed by the latest delete, keyed by their list position and iterated in ascending
     * order. It is replaced on every delete and cleared after an undo attempt.
     */
    private Map<Integer,Kupon> kuponDeletedMap;

    public interface ItemClickListener {
        void onItemClick(Kupon kupon, int pos);
    }

    public RVAdapterKuponlar(KuponlarFragment fragment, List<Kupon> kuponlar, ItemClickListener itemClickListener) {
        this.items = kuponlar;
        this.mClickListener = itemClickListener;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType produces only these two types, so the null branch is not reached for
        // entries of this list.
        if (viewType == ITEM_TYPE_AD){
            return new ViewHolderAd(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_kuponlar_native, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kuponlar_list_item, parent, false));
        } else return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {

        if (getItemViewType(position) == ITEM_TYPE_CONTENT) {

            Kupon kupon = items.get(position);
            ViewHolder holder = (ViewHolder) _holder;

            holder.textViewKupon.setText(kupon.toTekSatirString());
            holder.textViewCekilisTarihi.setText((kupon.basili ? "İlk " : "") + "Çekiliş : " + Utils.formatYYYYMMDDtoNice(kupon.getCekilisTarihi()));
            holder.imageViewLotoTuru.setImageResource(kupon.lotoTuru.getLotoImageYan());

            // Kupon sonuçlanmış mı
            // Kazanan / Kaybeden bilgisi gösteriliyor
            if (kupon.basili) {
                // The branches are checked in order. A printed coupon therefore always gets the
                // printed label and icon whatever its result, and is faded only when its date has
                // passed without a check. Among the other states, only a pending coupon stays at
                // full alpha; overdue, winning and losing coupons drop to 35%.
                holder.mView.setAlpha(kupon.isTarihiGecmisAmaKontrolEdilmemis()? 0.35f : 1);
                holder.textViewKuponDurum.setText("Basılı Kupon"); // Bu basılı kupon
                holder.imageViewKuponDurum.setImageResource(R.drawable.icon_receipt_24);
            } else if (kupon.isTarihiGecmisAmaKontrolEdilmemis()) {
                holder.mView.setAlpha(0.35f);
                holder.textViewKuponDurum.setText("Tarihi Geçmiş Kupon"); // Bu bittiği halde uygulamaya girilmemiş, böyle bir kupon varsa tarihi geçmiş diye geçiyor
                holder.imageViewKuponDurum.setImageResource(R.drawable.icon_time_18);
            } else if (!kupon.sonuclandi) {
                holder.mView.setAlpha(1f);
                holder.textViewKuponDurum.setText("Sonuç Bekleyen Kupon"); // Bu henüz çekilmedi
                holder.imageViewKuponDurum.setImageResource(R.drawable.icon_time_18);
            } else if (kupon.kazanc > 0) {
                holder.mView.setAlpha(0.35f);
                holder.textViewKuponDurum.setText("Kazanan Kupon"); // Bu çekilmiş ve kazanmış
                holder.imageViewKuponDurum.setImageResource(R.drawable.icon_happy_18);
            } else {
                holder.mView.setAlpha(0.35f);
                holder.textViewKuponDurum.setText("Kaybeden Kupon"); // Bu çekilmiş ama kazanmamış
                holder.imageViewKuponDurum.setImageResource(R.drawable.icon_sad_18);
            }

            holder.mView.setOnClickListener(view -> {
                if (mClickListener != null) {
                    // The position is read at click time rather than captured at bind time,
                    // because deletes and inserts shift rows without rebinding them.
                    // A row being removed or rebound has no position yet; the tap is ignored.
                    int activeIndex = _holder.getAdapterPosition();
                    if (activeIndex != RecyclerView.NO_POSITION)
                        mClickListener.onItemClick(items.get(activeIndex), activeIndex);
                }
            });

        } else if (getItemViewType(position) == ITEM_TYPE_AD){

            // Requests a native ad on every bind of an ad row. The first lambda fills the views
            // when an ad arrives, and the listener hides the row if loading fails.
            AdsUtils.getInstance().initializeNativeAd(AdsUtils.AD_UNIT_ID_NATIVE_KUPONLAR, nativeAd -> {
                ViewHolderAd mAdViewHolder = (ViewHolderAd) _holder;

                mAdViewHolder.resultIcon.setVisibility(View.GONE);

                NativeAdView adView = mAdViewHolder.adView;

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                // Missing optional assets are made INVISIBLE rather than GONE, so the row keeps
                // the size of the coupon-row layout.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.INVISIBLE);
                } else {
                    ((CircleImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Registers the ad with the view after the asset views were assigned in
                // ViewHolderAd and filled above.
                adView.setNativeAd(nativeAd);

                // Hides the overlay that stays visible while no ad has been filled in.
                mAdViewHolder.nativeAdLoadOverlay.setVisibility(View.GONE);
                // Shown again if an earlier load on this holder failed and hid the row.
                mAdViewHolder.itemView.setVisibility(View.VISIBLE);
            }, new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    ExceptionUtils.logException(new Exception("AD NOT LOADED - ERROR: " + adError.toString()));
                    // The row collapses with GONE, but its null entry stays in items, so coupon
                    // positions do not change.
                    _holder.itemView.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the ad slot inserted by setItems; every non-null entry is a coupon.
        if (items.get(position) == null){
            return ITEM_TYPE_AD;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Keeps and changes the given list itself, so the caller's list gains the null too and must
     * support add. [A, B, C] becomes [A, null, B, C] and [A] becomes [A, null]; an empty list
     * stays empty and gets no ad. The adapter is not notified here.
     */
    public void setItems(List<Kupon> list) {

        this.items = list;

        if (this.items.size() > 1) {
            this.items.add(1, null); // set in a fixed place--for example the second place in the list.
        } else if (this.items.size() == 1){
            this.items.add(null); // in case there is only one item in the list - add the ad after the item.
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * mView is the inner constraint layout, and it carries the fade and the click listener
         * instead of itemView.
         */
        final View mView;
        final CircleImageView imageViewLotoTuru;
        final ImageView imageViewDot;
        final TextView textViewKupon;
        final TextView textViewCekilisTarihi;
        final TextView textViewKuponDurum;
        final ImageView imageViewKuponDurum;

        ViewHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.constraintLayoutKuponlarItem);
            imageViewLotoTuru = view.findViewById(R.id.imageViewLoto);
            imageViewDot = view.findViewById(R.id.imageViewDot);
            textViewKupon = view.findViewById(R.id.textViewKuponRakamlarBirSatir);
            textViewCekilisTarihi = view.findViewById(R.id.textViewCekilisTarihi);
            textViewKuponDurum = view.findViewById(R.id.textViewKuponDurum);
            imageViewKuponDurum = view.findViewById(R.id.imageViewKuponDurum);
        }
    }

    /*
     * RecyclerView ViewHolder for Ad displays
     * */
    static class ViewHolderAd extends RecyclerView.ViewHolder {

        final NativeAdView adView;
        final RelativeLayout resultIcon;
        final RelativeLayout nativeAdLoadOverlay;

        /**
         * Reuses the coupon row layout: the ad's headline goes into the coupon number text, its
         * icon into the lottery image, its body into the date text (allowed two lines) and the
         * advertiser into the status text. The 12 dp padding on each side is converted to pixels
         * with the application context's resources.
         */
        public ViewHolderAd(View itemView) {
            super(itemView);

            View constraintLayoutKuponlarItem = itemView.findViewById(R.id.constraintLayoutKuponlarItem);
            constraintLayoutKuponlarItem.setPadding(
                    Utils.dpToPixel(LotoApplication.getContext().getResources(), 12),
                    Utils.dpToPixel(LotoApplication.getContext().getResources(), 12),
                    Utils.dpToPixel(LotoApplication.getContext().getResources(), 12),
                    Utils.dpToPixel(LotoApplication.getContext().getResources(), 12)
            );

            adView = itemView.findViewById(R.id.nativeAdView);
            adView.setHeadlineView(itemView.findViewById(R.id.textViewKuponRakamlarBirSatir));
            adView.setIconView(itemView.findViewById(R.id.imageViewLoto));
            ((TextView)itemView.findViewById(R.id.textViewCekilisTarihi)).setMaxLines(2);
            adView.setBodyView(itemView.findViewById(R.id.textViewCekilisTarihi));
            adView.setAdvertiserView(itemView.findViewById(R.id.textViewKuponDurum));

            resultIcon = itemView.findViewById(R.id.layoutKuponlarIcon);
            nativeAdLoadOverlay = itemView.findViewById(R.id.nativeAdLoadOverlay);
        }
    }

    /*
     * Undo Click Handler
     * */
    private void showUndoSnackbar() {
        // Attached to the fragment's root view; tapping GERİ AL starts undoDelete, which restores
        // whatever kuponDeletedMap holds at that moment.
        Snackbar snackbar = Snackbar.make(fragment.getView(), "Başarıyla Silindi.", Snackbar.LENGTH_LONG);
        snackbar.setAction("GERİ AL", view -> {
            undoDelete();
        });
        snackbar.setBackgroundTint(fragment.getActivity().getResources().getColor(R.color.lotoColorAccent));
        snackbar.show();
    }

    public void deleteItemsFromView(int... positions) {

        // A fresh map for each delete, so undo restores only the coupons of the latest delete.
        kuponDeletedMap = new TreeMap<>();

        // .remove operasyonu bozulmadan sildiği itemların kuponDeletedMap'a kopyalanması için
        for (int pos : positions) {
            kuponDeletedMap.put(pos, items.get(pos));
        }

        // Keys are visited in ascending order, and each coupon's current index is looked up again
        // because every removal shifts later items. Deleting positions 2 and 4 records {2: X, 4:
        // Y}; removing X moves Y to index 3, where indexOf finds it. indexOf returns the first
        // element equal to the coupon.
        for (Integer pos : kuponDeletedMap.keySet()) {
            int orj = items.indexOf(kuponDeletedMap.get(pos));
            this.items.remove(orj);
            notifyItemRemoved(orj);
        }

        // Rebinds every row after the per-item removal notices.
        notifyDataSetChanged();

        // Eğer hiç kupon kalmamışsa. A lone ad slot (null) is no coupon.
        if (Collections.frequency(this.items, null) == this.items.size()) {
            fragment.binding.textViewKuponlarKuponYok.setVisibility(View.VISIBLE);
        }

        showUndoSnackbar();
    }

    /**
     * Inserts at the given index and hides the empty-list message, since at least one coupon is
     * shown again.
     */
    private void addItemToView(int position, Kupon kuponToAdd) {
        this.items.add(position, kuponToAdd);
        notifyItemInserted(position);

        if (fragment.binding.textViewKuponlarKuponYok.getVisibility() == View.VISIBLE) {
            fragment.binding.textViewKuponlarKuponYok.setVisibility(View.GONE);
        }
    }

    void deleteKuponWithSwipe(int position) {

        // Only the database delete runs inside the task; the list and adapter are changed in
        // onComplete, using the position from the moment of the swipe.
        new TaskRunner().executeAsync(() -> {

            Kupon kuponDeleted = items.get(position);
            kuponDeleted.dBdenSilVeBildirimden();

            return kuponDeleted;
        }, new TaskRunner.Callback<Kupon>() {
            @Override
            public void onBeforeStart() {

            }

            @Override
            public void onComplete(Kupon kuponDeleted) {

                // Eğer silme işlemi başarılı ise => OK
                if (kuponDeleted != null) {

                    // Removes the row at the index it had when swiped and then offers undo.
                    deleteItemsFromView(position);

                } else {  // Hata var demektir. Satırı yerine geri çiziyoruz

                    // The swipe moved the row off screen; rebinding it draws the row back in
                    // place.
                    notifyItemChanged(position);

                    Toast.makeText(fragment.getContext(), "Bir hata oluştu. Kuponunuz silinemedi :(", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void copyKuponWithSwipe(int position) {

        new TaskRunner().executeAsync(() -> {

            // Printed coupons come back unchanged, and onComplete recognises them by basili and
            // declines to add them.
            Kupon kuponToCopy = items.get(position);

            // kupon basılı değilse => en yakın çekilişe kopyala
            if (!kuponToCopy.basili) {
                kuponToCopy = kuponToCopy.dByeKopyalaEnYakinCekilisTarihiyleVeBildirimSetEt();
            }

            return kuponToCopy;
        }, new TaskRunner.Callback<Kupon>() {
            @Override
            public void onBeforeStart() {

            }

            @Override
            public void onComplete(Kupon kuponNew) {

                // swipe item iptal edildiği için swipe action silinmiş olur. Onu görünür yapmak için notifyItem etmemiz gerekiyor
                notifyItemChanged(position);

                // A non-printed copy is inserted at the swiped coupon's index, which pushes the
                // original down one row.
                if (kuponNew != null && kuponNew.basili) {
                    // Bu basılı bir kuponsa eklemeyeceğiz
                    Toast.makeText(fragment.getContext(), "Basılı kuponlar kopyalanamaz!", Toast.LENGTH_LONG).show();
                } else if (kuponNew != null) {
                    // Basılı değilse, ekle.

                    addItemToView(position, kuponNew);

                } else {
                    Toast.makeText(fragment.getContext(), "Bir hata oluştu. Kuponunuz kopyalanamadı :(", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void undoDelete() {

        new TaskRunner().executeAsync(() -> {

            // A null or empty map makes the task throw instead of returning true; onComplete shows
            // an error toast for any null or false result.
            if (kuponDeletedMap != null && !kuponDeletedMap.isEmpty()) {

                for (Integer pos : kuponDeletedMap.keySet()) {
                    if (kuponDeletedMap.get(pos) != null) {
                        kuponDeletedMap.get(pos).dByeEkleVeBildirimSetEt();
                    }
                }

            } else {
                throw new Exception("UndoDelete için gerekli Kupon null geldi!");
            }

            return true;
        }, new TaskRunner.Callback<Boolean>() {
            @Override
            public void onBeforeStart() {

            }

            @Override
            public void onComplete(Boolean success) {
                if (success != null && success) {

                    // Reinserting in ascending key order puts each coupon back at its old index.
                    // With {2: X, 4: Y}, X returns to 2 first, so index 4 is again Y's original
                    // place.
                    for (int pos : kuponDeletedMap.keySet()) {
                        addItemToView(pos, kuponDeletedMap.get(pos));
                    }

                } else {
                    Toast.makeText(fragment.getContext(), "Bir hata oluştu. Kuponunuz geri alınamadı :(", Toast.LENGTH_LONG).show();
                }

                // Cleared whether or not the restore worked, so a second undo tap finds an empty
                // map.
                kuponDeletedMap.clear();
            }
        });

    }



}
