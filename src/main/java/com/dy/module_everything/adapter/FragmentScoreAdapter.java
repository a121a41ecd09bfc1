/*
 * Binds one rating entry into a `ScoreItemView`. It fills in the rater's avatar, name and remark,
 * then three star ratings for text, images and form. Each rating has a label giving the star count
 * and its score at two points per star.
 */
package com.dy.module_everything.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dy.lib_image.LibImageUtils;
import com.dy.module_everything.R;
import com.dy.module_everything.bean.ScoreListItem;
import com.dy.module_everything.view.ScoreItemView;

import java.util.List;

public class FragmentScoreAdapter extends BaseQuickAdapter<ScoreListItem, BaseViewHolder> {
    public FragmentScoreAdapter(List<ScoreListItem> data) {
        super(R.layout.fragment_score_adapter_item, data);
    }

    /**
     * `String.format` is called without a locale. With only `%d` fields and literal text, the
     * output is the same plain integers here.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, ScoreListItem item) {
        ScoreItemView scoreItemView = (ScoreItemView) helper.getView(R.id.score_view);
        // Falls back to the default avatar both while the image loads and when loading fails.
        LibImageUtils.getInstance().initCircleImage(getContext(),item.userIconUrl,R.mipmap.default_avatar,R.mipmap.default_avatar,scoreItemView.avator);
        scoreItemView.name.setText(item.userName);
        scoreItemView.scoreDesc.setText(item.remark);
        scoreItemView.star1.setRating(item.textScore);
        // The score label is twice the star count. For example, `textScore` 4 gives "4星 (8分)",
        // meaning 4 stars and 8 points.
        scoreItemView.star1Score.setText(String.format("%d星 (%d分)",item.textScore,item.textScore * 2)); // 1星 (2分)
        scoreItemView.star2.setRating(item.imgScore);
        scoreItemView.star2Score.setText(String.format("%d星 (%d分)",item.imgScore,item.imgScore * 2)); // 1星 (2分)
        scoreItemView.star3.setRating(item.formScore);
        scoreItemView.star3Score.setText(String.format("%d星 (%d分)",item.formScore,item.formScore * 2)); // 1星 (2分)
    }
}
