/*
 * Shows pending coin rewards as a horizontal list with three item types and runs a claim flow for
 * each type. updateCoinList replaces the list contents and marks the data ready, and
 * setUserVisibleHint records visibility; both call showPopupIfReady, which in popup mode shows a
 * popup over the first item and hides that item's content until the popup is dismissed. Outside
 * popup mode, every bound item gets an endless animation whose start is staggered by position. A
 * successful claim removes the item from pendingCoinList, the same list the adapter holds.
 * initView must create giftAdapter before updateCoinList is called.
 */
package com.elravo.toolpage.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.RewardResultBean;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentGiftBinding;
import com.elravo.toolpage.dialog.WeatherRedPacketDialog;
import com.elravo.toolpage.dialog.WeatherRewardResultDialog;
import com.obraren.sceneadsdk.utils.PxUtils;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ThreadUtils2;
import unnamed.StringDecoder;
import unnamed.Router;
import unnamed.GiftPopupHelper;
import unnamed.ArouterNavigator;
import unnamed.RewardApi;

public class GiftFragment extends AbstractFragment<FragmentGiftBinding> {
    /**
     * The adapter is built on this exact instance, so it is always changed in place and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<WeatherIndexBean.WeatherUserPendingCoinDtos> pendingCoinList = new ArrayList<>();
    private GiftAdapter giftAdapter;

    private boolean isVisibleToUser;
    private boolean isDataReady;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows the item content again, then clicks its bubble in code; since fl_bubble is a
     * registered child click view, this runs onItemClick for the item, so closing the popup starts
     * that item's claim flow.
     */
    private void resetItemBubble(BaseViewHolder holder){
        holder.setVisible(R.id.content_layout, true);
        holder.itemView.findViewById(R.id.fl_bubble).performClick();
        giftAdapter.notifyDataSetChanged();
    }

    private void showPopupIfReady() {
        // Needs visibility, loaded data, popup mode and at least one item, because
        // showPopupForFirstItem reads index 0.
        if (isVisibleToUser && isDataReady && GiftPopupHelper.isPopupMode() && pendingCoinList.size() > 0) {
            // The 300 ms delay runs after the preceding refresh has had a chance to lay out the
            // list, which matters because the popup reads the holder at layout position 0.
            ThreadUtils2.postMainDelayed(() -> showPopupForFirstItem(), 300);
        }
    }

    /**
     * Picks one of three layouts from each bean's item type (0, 1 or 2) and reports clicks only
     * from the fl_bubble child view.
     */
    public static class GiftAdapter extends BaseMultiItemQuickAdapter<WeatherIndexBean.WeatherUserPendingCoinDtos, BaseViewHolder> {

        private String imageUrl;
        /**
         * Keyed by adapter position; binding the same position again overwrites its entry.
         */
        private HashMap<Integer, ObjectAnimator> animators = new HashMap<>();


        public GiftAdapter(List<WeatherIndexBean.WeatherUserPendingCoinDtos> data) {
            super(data);
            addItemType(0, R.layout.item_weather_gift_layout);
            addItemType(1, R.layout.item_weather_gift2_layout);
            addItemType(2, R.layout.item_weather_gift3_layout);
            addChildClickViewIds(R.id.fl_bubble);
        }

        public void setImageUrl(String url) {
            this.imageUrl = url;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            int count = getData().size();
            for (int i = 0; i < count; i++) {
                ObjectAnimator anim = animators.get(i);
                if (anim != null) {
                    anim.cancel();
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public void convert(BaseViewHolder holder, WeatherIndexBean.WeatherUserPendingCoinDtos item) {
            holder.setText(R.id.tv_title, item.getName());

            // Type 1 shows a fixed coin icon, type 2 loads the shared imageUrl with a placeholder,
            // and type 0 keeps its layout's own icon.
            if (holder.getItemViewType() == 1) {
                holder.setImageResource(R.id.iv_icon, R.drawable.icon_weather_gold_coin);
            } else if (holder.getItemViewType() == 2) {
                ImageView icon = holder.getView(R.id.iv_icon);
                Glide.with(holder.itemView.getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.main_forecast_cloudy)
                        .into(icon);
            }

            // Only a type-0 item at adapter position 1 gets a 90 dp bottom margin, converted to
            // pixels.
            if (holder.getAdapterPosition() == 1 && holder.getItemViewType() == 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.bottomMargin = PxUtils.dip2px(90);
            }

            if (!GiftPopupHelper.isPopupMode()) {
                // Animates a decoded property from 0 to 60 over 3000 ms, back and forth without
                // end.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.itemView, StringDecoder.decode(""), 0F, 60F);
                objectAnimator.setDuration(3000);
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                // Stagger the start of each item's animation by its position
                ThreadUtils2.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        objectAnimator.start();
                    }
                }, holder.getAdapterPosition() * 1000);
                animators.put(holder.getAdapterPosition(), objectAnimator);
            }
        }
    }

    /**
     * Type 0 opens a red-packet dialog, and a result level of 1 removes the item. Type 1 navigates
     * and then claims the coin, but keeps the item in the list; a null protocol does nothing. Type
     * 2 opens a reward dialog, and a true result removes the item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WeatherIndexBean.WeatherUserPendingCoinDtos bean = pendingCoinList.get(position);
        int viewType = adapter.getItemViewType(position);
        if (viewType == 0) {
            new WeatherRedPacketDialog(getActivity()).showForReward(bean.getCoinId(), (level) -> onRedPacketResult(position, level));
        } else if (viewType == 1) {
            // 金币 打开链接
            if (bean.getProtrol() != null) {
                // jumpType 1 is opened through the router as a URI; any other value is opened
                // through openUrl.
                if (bean.getProtrol().getJumpType() == 1) {
                    Router.getInstance().withUri(Uri.parse(bean.getProtrol().getJumpUrl()))
                            .navigation();
                } else {
                    ArouterNavigator.openUrl(bean.getProtrol().getJumpUrl());
                }
                RewardApi.getInstance(getContext()).receivePendingCoin(bean.getCoinId(), new IResponse<RewardResultBean>() {
                    @Override
                    public void onSuccess(RewardResultBean rewardResultBean) {

                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
            }
        } else if (viewType == 2) {
            // 打开弹框
            new WeatherRewardResultDialog(getActivity()).showWithCallback(bean.getCoinValue(), bean.getCoinId(), (getReward) -> onRewardResult(position, getReward));
        }
    }

    private void onRedPacketResult(int position, int level) {
        if (level == 1) {
            // Removes by the position captured when the item was clicked, not by coin id.
            pendingCoinList.remove(position);
            giftAdapter.notifyDataSetChanged();
        }
    }

    private void onRewardResult(int position, boolean getReward) {
        if (getReward) {
            pendingCoinList.remove(position);
            giftAdapter.notifyDataSetChanged();
        }
    }

    private void showPopupForFirstItem() {
        BaseViewHolder holder = (BaseViewHolder) binding.giftList.findViewHolderForLayoutPosition(0);
        // The popup is anchored on the item's content view, which is then hidden and is shown
        // again by resetItemBubble when the popup closes.
        PopupWindow popup = GiftPopupHelper.showGiftPopup(getActivity(), holder.getView(R.id.content_layout), pendingCoinList.get(0));
        holder.setVisible(R.id.content_layout, false);
        popup.setOnDismissListener(() -> resetItemBubble(holder));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        giftAdapter = new GiftAdapter(pendingCoinList);
        binding.giftList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.giftList.setAdapter(giftAdapter);
        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stores the flag first, because showPopupIfReady reads it.
        this.isVisibleToUser = isVisibleToUser;
        showPopupIfReady();
    }

    @Override
    public FragmentGiftBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentGiftBinding.inflate(inflater, container, false);
    }

    public void updateCoinList(String imageUrl, List<WeatherIndexBean.WeatherUserPendingCoinDtos> _pendingCoinList) {
        // Clears and refills rather than reassigning, so the adapter keeps the same list; a null
        // input leaves the list empty, which keeps showPopupIfReady from showing the popup.
        pendingCoinList.clear();
        if (_pendingCoinList != null) {
            pendingCoinList.addAll(_pendingCoinList);
        }
        giftAdapter.setImageUrl(imageUrl);
        giftAdapter.notifyDataSetChanged();
        isDataReady = true;

        showPopupIfReady();
    }
}
