/*
 * Builds the shop home screen from four POST requests: an ad banner pager, a four-column category
 * grid, a two-column best-sale grid and a paged guess-you-like grid with pull-to-refresh and
 * load-more. Each request callback only posts a Message to mHandler with the response bean, and
 * handleUIMessage dispatches on msg.what to a handler that fills the shared lists and builds or
 * feeds the matching adapter. onActivityCreated creates the lists, sends the banner, category and
 * best-sale requests, builds the guess adapter and then asks for the first guess page. pageStar,
 * pageSize and mPages are shared by onRefresh, onLoadMoreRequested and the guess handlers to keep
 * paging in step. Item taps open detail, list or category screens using ids taken from the loaded
 * data.
 */
package com.obranix.yet.ui.fragment.shop.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.obranix.yet.R;
import com.obranix.yet.api.shop.ShopBannerByBean;
import com.obranix.yet.api.shop.index.RCateLifeBean;
import com.obranix.yet.api.shop.index.RGuessYouLikeBean;
import com.obranix.yet.api.shop.index.RHomeCateBean;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.base.fragment.BaseSwipeFragment;
import com.obranix.yet.service.MyLocationService;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;
import com.obranix.yet.ui.activity.shop.activity.CartActivity;
import com.obranix.yet.ui.activity.shop.activity.SearchtoKeyActivity;
import com.obranix.yet.ui.activity.shop.activity.ShopCategroyActivity;
import com.obranix.yet.ui.activity.shop.activity.ShopDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.banner.activity.BannerDetailsActivity;
import com.obranix.yet.ui.activity.shop.activity.furnit.activity.FitMentActivity;
import com.obranix.yet.ui.activity.shop.activity.hot.HotSaleActivity;
import com.obranix.yet.ui.fragment.shop.adapter.ShopAdapter;
import com.obranix.yet.ui.fragment.shop.adapter.ShopSecondAdapter;
import com.obranix.yet.ui.fragment.shop.adapter.ShopthridAdapter;
import com.obranix.yet.utils.ActivityUtlis.ActivityUtil;
import com.obranix.yet.utils.adutils.AdViewpagerUtil;
import com.obranix.yet.utils.adutils.AdViewpagerUtil.OnAdItemClickListener;
import com.obranix.yet.utils.adutils.AdViewpagerUtil.OnAdPageChangeListener;
import com.obranix.yet.utils.dialogUtil.ProgressDialogUtil;
import com.obranix.yet.utils.logger.Logger;
import com.obranix.yet.utils.net.HttpResponse;
import com.obranix.yet.utils.net.HttpUtil;
import com.obranix.yet.utils.share.Share;
import com.obranix.yet.utils.toast.ToastUtil;
import com.obranix.yet.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("ValidFragment")
public class ShopFragment extends BaseSwipeFragment implements BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.sear_tv)
	TextView						mSearTv;
	@BindView(R.id.vp)
	ViewPager						mVp;
	@BindView(R.id.guess_home_swip)
	SwipeRefreshLayout				mGuess_home_swip;
	@BindView(R.id.ly_dots)
	LinearLayout					mLyDots;
	@BindView(R.id.first_ry)
	RecyclerView					mFirstRy;
	@BindView(R.id.second_ry)
	RecyclerView					mSecondRy;
	@BindView(R.id.third_ry)
	RecyclerView					mThirdRy;
	@BindView(R.id.ryRl)
	LinearLayout					mRyRl;
	@BindView(R.id.desTv)
	TextView						mDesTv;
	@BindView(R.id.cateIv)
	ImageView						mCateIv;
	private AdViewpagerUtil			adViewpagerUtil;
	private List<ShopBannerByBean.ShopBean>			mBannerLists	=	new ArrayList<>();							// 广告数据
	private List<String>			imgs;																				// 广告数据
	/**
	 * Codes carried in msg.what: each request posts its SUCESS code on status 1 and its FAIL code
	 * otherwise, while MESSAGE_LOAED ends a load-more after a delay.
	 */
	private final static int		BannerByType_SUCESS			= 1012;
	private final static int		BannerByType_FAIL			= 1013;
	private final static int		Type_SUCESS					= 1014;
	private final static int		Type_FAIL					= 1015;
	private final static int		HomeCategory_SUCESS			= 1016;
	private final static int		HomeCategory_FAIL			= 1017;
	private final static int		BEST_SALE_SUCESS			= 1018;
	private final static int		BEST_SALE_FAIL				= 1019;
	private final static int		MESSAGE_LOAED				= 1039;
	/**
	 * Host activity, used as the context for adapters, intents and toasts; it is set either by the
	 * one-argument constructor or in onAttach.
	 */
	private Main2Activity			mAct;
	/**
	 * Categories appended by handleRes; the category click handler reads the tapped entry from
	 * this list by position.
	 */
	private List<RHomeCateBean.RCateData>			mhomes;																// 首页分类数据
	private List<ShopBannerByBean.ShopBean>			mThisWeekDatas	=	new ArrayList<>();							// 最新热卖
	/**
	 * Guess-you-like items, cleared on page 1 and appended on every page; item taps read the
	 * product id from here by position.
	 */
	private List<RGuessYouLikeBean.RGuessYouLikeData> mGuesss;
	private ShopAdapter				mAdapter;
	private ShopSecondAdapter				mBestAdapter;
	private ShopthridAdapter				mGuessAdapter;
	public static final String		PRODUCTID			=	"productId";											// 商品的产品的ID
	/**
	 * Total page count, worked out in handleResultYouLike as the item count divided by pageSize
	 * and rounded up.
	 */
	private int						mPages;																			// 总页数
	/**
	 * One-based page sent as "pageStar": onRefresh resets it to 1, onLoadMoreRequested adds 1, and
	 * a failed request rolls it back.
	 */
	private int						pageStar			=	1;
	/**
	 * Items per page, sent as "pagesize" and used both to derive mPages and to roll back pageStar.
	 */
	private int						pageSize			=	6;
	/**
	 * Bundle key under which the tapped category's RCateLifeBean is passed to FitMentActivity.
	 */
	public static final String		SER_KEY				=	"com.andy.ser";
	/**
	 * Sets mAct at once; an instance made with the no-argument constructor (as the system recreates
	 * it) gets mAct in onAttach.
	 */
	@SuppressWarnings("unused")
	@SuppressLint("ValidFragment")
	public ShopFragment(Main2Activity activity){
		this.mAct	=	activity;
	}
	public ShopFragment(){
		super();
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a Main2Activity; attaching to any other context throws
		// ClassCastException.
		this.mAct	=	(Main2Activity) context;
	}
	/**
	 * Network callbacks only post messages; every list and view change for this screen happens
	 * here. The failure messages carry their bean in obj (a lost guess-you-like page has none), but
	 * only the banner failure reads a message from it.
	 */
	@Override
	protected void handleUIMessage(Message msg) {
		switch (msg.what) {
			case BannerByType_SUCESS:
				handleResult((ShopBannerByBean)msg.obj);
				break;
			case BannerByType_FAIL:
				ToastUtil.showHint(mAct,((ShopBannerByBean)msg.obj).getMessage());
				break;
			case Type_SUCESS:
				handleResultYouLike((RGuessYouLikeBean) msg.obj);	
				break;
			case Type_FAIL:
				ToastUtil.showHint(mAct,"获取猜你喜欢列表失败");
				// The refresh or load-more is over. The page counter goes back to the pages shown, so the
				// next load-more asks for the page after them again.
				stopRefresh();
				if (mGuessAdapter.isLoading()) {
					mGuessAdapter.loadMoreFail();
				}
				// Worked example: with 12 items shown, (12 + 5) / 6 = 2, so the next load-more
				// adds 1 and asks for page 3; with no items the result is 1.
				pageStar	=	Math.max(1, (mGuessAdapter.getData().size() + pageSize - 1) / pageSize);
				break;
			case HomeCategory_SUCESS:
				handleRes((RHomeCateBean) msg.obj);
				break;
			case HomeCategory_FAIL:
				ToastUtil.showHint(mAct,"获取分类列表失败");
				break;
			case BEST_SALE_SUCESS:
				handleBestRes((ShopBannerByBean) msg.obj);
				break;
			case BEST_SALE_FAIL:
				ToastUtil.showHint(mAct,"获取热卖信息失败");
				break;
			case MESSAGE_LOAED:
				if (mGuessAdapter != null) {
					mGuessAdapter.loadMoreComplete();
				}
				break;
			default:
				break;
		}
	}
	private void handleResultYouLike(RGuessYouLikeBean entity) {
		// 刷新第一页时丢弃旧数据，保持与列表显示一致
		if (pageStar == 1) {
			mGuesss.clear();
		}
		mGuesss.addAll(entity.getData());
			// Rounds the page count up: a count of 13 gives 13 / 6 + 1 = 3 pages, and a count of
			// 12 gives exactly 2.
			int	counts	=	entity.getCount();
			if (counts % pageSize != 0) {
				mPages	=	counts / pageSize + 1;
			}else{
				mPages	=	counts / pageSize;
			}
			if (entity != null) {
				// Page 1 replaces the adapter contents and turns load-more on only when more pages
				// remain; with 3 pages, page 1 enables it.
				if (pageStar == 1) {
					ProgressDialogUtil.dismiss();
					stopRefresh();
					mGuessAdapter.setNewData(entity.getData());
					if (pageStar < mPages) {
						mGuessAdapter.setEnableLoadMore(true);
					} else {
						mGuessAdapter.setEnableLoadMore(false);
					}
				} else {
					// Later pages are appended; if more remain, MESSAGE_LOAED calls
					// loadMoreComplete after 900 ms, otherwise loadMoreEnd stops further requests.
					mGuessAdapter.addData(entity.getData());
					if (pageStar < mPages) {
						mHandler.sendEmptyMessageDelayed(MESSAGE_LOAED, 900);
					} else {
						mGuessAdapter.loadMoreEnd();
					}
				}
			}else{
				ProgressDialogUtil.dismiss();
				if (mGuess_home_swip.isRefreshing()) {
					stopRefresh();
				}
				if (mGuessAdapter.isLoading()) {
					mGuessAdapter.loadMoreFail();
				}
				if (pageStar == 1) {
					mGuessAdapter.setNewData(null);
				}
			}
	}
	/**
	 * Runs on every best-sale success: it refills mThisWeekDatas and sets a two-column grid with
	 * 1-pixel gray dividers in both directions, plus a new adapter.
	 */
	private void handleBestRes(ShopBannerByBean obj) {
		mThisWeekDatas.clear();
		 List<ShopBannerByBean.ShopBean> mBestDatas = obj.getData();
		mThisWeekDatas.addAll(mBestDatas);
		mSecondRy.setLayoutManager(new GridLayoutManager(mAct, 2));
		mSecondRy.addItemDecoration(new RecyclerViewDivider(YIApplication.getInstance(), OrientationHelper.VERTICAL, 1, ContextCompat.getColor(YIApplication.getInstance(), R.color.divide_gray_color)));
		mSecondRy.addItemDecoration(new RecyclerViewDivider(YIApplication.getInstance(), OrientationHelper.HORIZONTAL, 1, ContextCompat.getColor(YIApplication.getInstance(), R.color.divide_gray_color)));
		mBestAdapter	=	new ShopSecondAdapter(R.layout.item_shop_center, mAct);
		mBestAdapter.setNewData(obj.getData());
		mBestAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Positions 0, 1 and 3 open HotSaleActivity for that item, position 2 only shows a
				// toast, and any other position does nothing.
				if (position == 0) {
					tipBestLists(position,mBestDatas);
				}else if (position == 1) {
					tipBestLists(position,mBestDatas);
				}else if (position == 2) {
					ToastUtil.showHint(mAct,"功能开发中..");
				}else if (position == 3) {
					tipBestLists(position,mBestDatas);
				}
			}
		});
		mSecondRy.setAdapter(mBestAdapter);
	}
	/**
	 * Passes the item's theme as "title" and its actAdvId inside one Bundle stored under the extra
	 * "data", not as top-level extras.
	 */
	private void tipBestLists(int position,List<ShopBannerByBean.ShopBean> mBestDatas) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(mAct, HotSaleActivity.class);
			bundle.putString("title",mBestDatas.get(position).getAcTheme());
		bundle.putInt("actAdvId", mBestDatas.get(position).getActAdvId());
		intent.putExtra("data", bundle);
		startActivity(intent);
	}
	/**
	 * Appends the categories to mhomes and shows them in a four-column grid with a new
	 * ShopAdapter.
	 */
	private void handleRes(RHomeCateBean obj) {
		mhomes.addAll(obj.getData());
		mFirstRy.setLayoutManager(new GridLayoutManager(mAct, 4));
		mAdapter	=	new ShopAdapter(R.layout.item_shop_top, mAct);
		mAdapter.setNewData(mhomes);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Copies the tapped category's id, name and big image URL into a Serializable bean
				// for FitMentActivity.
				RCateLifeBean	mCateBean	=	new RCateLifeBean();
				mCateBean.setCategrorId(mhomes.get(position).getId());
				mCateBean.setTitle(mhomes.get(position).getCategoryName());
				mCateBean.setCategoryUrl(mhomes.get(position).getBigImgUrl());
				Intent	intent	=	new Intent(mAct, FitMentActivity.class);
				Bundle	bundle	=	new Bundle();
				bundle.putSerializable(SER_KEY, mCateBean);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		mFirstRy.setAdapter(mAdapter);
	}
	private void handleResult(ShopBannerByBean bean) {
		// Does nothing when the response has no data or the fragment has no host activity.
		if ((bean.getData() != null) && (mAct != null)) {		
			for (int i	=	0; i < bean.getData().size(); i++) {
				imgs.add(bean.getData().get(i).getAdImgUrl());
				mBannerLists.addAll(bean.getData());
			}
			// 广告页地址
			final String[] urls	=	imgs.toArray(new String[bean.getData().size()]);
			adViewpagerUtil	=	new AdViewpagerUtil(YIApplication.getInstance(), mVp, mLyDots, 6, 4, urls);
			adViewpagerUtil.initVps();
			adViewpagerUtil.setOnAdItemClickListener(new OnAdItemClickListener() {
				@Override
				public void onItemClick(View v, int position) {
					// Reads the image URL and actAdvId at the pager position; an empty
					// mBannerLists leaves the tap ignored.
					if (mBannerLists.size() > 0) {
						Intent			intent	=	new Intent(mAct, BannerDetailsActivity.class);
						Bundle			bundle	= new Bundle();
						intent.putExtra("bannerImg", imgs.get(position));
						bundle.putInt("banactAdvId", mBannerLists.get(position).getActAdvId());
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});

			adViewpagerUtil.setOnAdPageChangeListener(new OnAdPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					int	pageIndex	=	position == 0 ? 1 : position;
					if (pageIndex == urls.length + 1) {
						pageIndex = urls.length;
					}
				}
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				@Override
				public void onPageScrollStateChanged(int state) {
	
				}
			});
		}
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears CartActivity's static IsRemoveAll flag each time this fragment is created.
		CartActivity.IsRemoveAll	=	false;
	}
	/**
	 * The lists are created before any request is sent, because their response handlers add into
	 * them. init() must run before getGuessYouLike(), since that response dereferences mGuessAdapter.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		imgs=new ArrayList<>();
		mhomes	=	new ArrayList<>();
		mGuesss	=	new ArrayList<>();
		getIndexBanner();
		getHomeCategory();
		getbestSale();
		init();
		getGuessYouLike();
	}
	private void init() {
		// setOnLoadMoreListener(this) routes the adapter's load-more requests to
		// onLoadMoreRequested.
		bindRefreshLayout(mGuess_home_swip);
		mThirdRy.setLayoutManager(new GridLayoutManager(mAct, 2));
		mGuessAdapter	= new ShopthridAdapter(R.layout.item_home_content, mAct);
		mThirdRy.setItemAnimator(new DefaultItemAnimator());
		mGuessAdapter.setOnLoadMoreListener(this);
		mGuessAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent	intent	=	new Intent(mAct, ShopDetailsActivity.class);
				// Guards an empty mGuesss before looking up the product id at the tapped position.
				if (mGuesss.size() > 0) {
					intent.putExtra(PRODUCTID, mGuesss.get(position).getId());
					startActivity(intent);
				}
			}
		});
		mThirdRy.setAdapter(mGuessAdapter);
	}
	private void getGuessYouLike() {
		// Sends type 1, the page size and the current pageStar in a JSON object under "productVo".
		// The city comes from the one saved by MyLocationService, or a fixed default city when
		// none is stored.
		LinkedHashMap<String,Object> paramsMaps =  new LinkedHashMap<>();
		JSONObject outObject = new JSONObject();
		try {
			outObject.put("type", 1);
			outObject.put("pagesize", pageSize);
			outObject.put("pageStar",pageStar);
			if (!TextUtils.isEmpty(Share.getString(MyLocationService.LOCATION_CITY,YIApplication.getInstance()))) {
				String	mCity	=	Share.getString(MyLocationService.LOCATION_CITY, YIApplication.getInstance());
				outObject.put("city", mCity);
			}else{
				outObject.put("city", "广州市");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		paramsMaps.put("productVo", outObject);
		Logger.i("location=", "paramsMaps="+paramsMaps.toString());
		HttpUtil.getInstance(mAct).doPost("https://shop.example/shop/getGuessYouLike", new HttpResponse<RGuessYouLikeBean>(RGuessYouLikeBean.class) {
			@Override
			public void onSuccess(RGuessYouLikeBean bean) {
				// Status 1 means success; any other status posts Type_FAIL with the bean, while a
				// network error posts Type_FAIL with no object.
				if (bean.getStatus() == 1) {
					mHandler.obtainMessage(Type_SUCESS,bean).sendToTarget();
				}else{
					mHandler.obtainMessage(Type_FAIL,bean).sendToTarget();
				}
			}
			@Override
			public void onError() {
				mHandler.obtainMessage(Type_FAIL).sendToTarget();
			}
		}, paramsMaps);
	}
	/**
	 * Uses the same endpoint as the banner request but with type 4; a successful response reaches
	 * handleBestRes.
	 */
	private void getbestSale() {
		LinkedHashMap<String,Object> paramsMaps =  new LinkedHashMap<>();
		paramsMaps.put("type", 4);
		HttpUtil.getInstance(mAct).doPost("https://shop.example/shop/getBannerByType", new HttpResponse<ShopBannerByBean>(ShopBannerByBean.class) {
			@Override
			public void onSuccess(ShopBannerByBean bean) {
				if (bean.getStatus() == 1) {
					mHandler.obtainMessage(BEST_SALE_SUCESS,bean).sendToTarget();
				}else{
					mHandler.obtainMessage(BEST_SALE_FAIL,bean).sendToTarget();
				}
			}
			@Override
			public void onError() {
				mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
			}
		}, paramsMaps);
	}
	/**
	 * Sends an empty parameter map; a successful response reaches handleRes.
	 */
	private void getHomeCategory() {
		LinkedHashMap<String,Object> paramsMaps =  new LinkedHashMap<>();
		HttpUtil.getInstance(mAct).doPost("https://shop.example/shop/getHomeCategory", new HttpResponse<RHomeCateBean>(RHomeCateBean.class) {
			@Override
			public void onSuccess(RHomeCateBean bean) {
				if (bean.getStatus() == 1) {
					mHandler.obtainMessage(HomeCategory_SUCESS,bean).sendToTarget();
				}else{
					mHandler.obtainMessage(HomeCategory_FAIL,bean).sendToTarget();
				}
			}
			@Override
			public void onError() {
				mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
			}
		}, paramsMaps);
	}
	/**
	 * Requests type 1 banners; a successful response reaches handleResult to build the pager.
	 */
	private void getIndexBanner() {
		LinkedHashMap<String,Object> paramsMaps =  new LinkedHashMap<>();
		paramsMaps.put("type", 1);
		HttpUtil.getInstance(mAct).doPost("https://shop.example/shop/getBannerByType", new HttpResponse<ShopBannerByBean>(ShopBannerByBean.class) {
			@Override
			public void onSuccess(ShopBannerByBean bean) {
				if (bean.getStatus() == 1) {
					mHandler.obtainMessage(BannerByType_SUCESS,bean).sendToTarget();
				}else{
					mHandler.obtainMessage(BannerByType_FAIL,bean).sendToTarget();
				}
			}
			@Override
			public void onError() {
				mHandler.obtainMessage(REQUEST_LOGIN_OVERTIME).sendToTarget();
			}
		}, paramsMaps);
	}
	@Override
	public int getLayoutId() {
		return R.layout.fragment_shop2;
	}
	@OnClick({R.id.sear_tv, R.id.cateIv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.sear_tv:
				ActivityUtil.start(mAct,SearchtoKeyActivity.class,false);
				break;
			case R.id.cateIv:
				ActivityUtil.start(mAct,ShopCategroyActivity.class,false);
				break;
		}
	}
	@Override
	public void onRefresh() {
		pageStar	=	1;
		getGuessYouLike();
	}
	@Override
	public void onLoadMoreRequested() {
		// Asks for the next page; if it fails, the Type_FAIL case works pageStar back out from the
		// items already shown.
		pageStar	=	pageStar +	1;
		getGuessYouLike();
	}
}
