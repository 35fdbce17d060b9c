/*
 * Shows the line items of one purchase order in a RecyclerView and lets the merchant edit each
 * row's purchase unit price and freight. setCompanyBeans stores the list. onBindViewHolder fills a
 * row from its bean, derives the purchase price as goods price minus service discount, and
 * attaches text watchers. The watchers write the edited price, total, discount and freight back
 * into the same bean objects and hand the whole list to the OnEitdInputItemClickListener, so the
 * caller sees changes as they are typed. getSelectDate returns that list.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderListBean;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.ArithUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInforM;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 采购订单适配器
 */
public class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderAdapter.MyHolder> {

    public Context mContext;
    private ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> companyBeans;
    /**
     * After setCompanyBeans this is the same list object as companyBeans, so edits made through
     * this field change the beans that the rows display.
     */
    private ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> selectgetDate;
    /**
     * Starts empty in the constructor and only grows, because each setCompanyBeans call appends
     * the given beans.
     */
    private ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> selectgetDate1;
    private ILvItemClick iLvItemClick;
    /**
     * Mode passed in by the caller. Only 1 makes the price and freight fields focusable for
     * typing.
     */
    private int type;
    /**
     * Only getSelectDate reads this field, together with getPostion and discount. The watchers use
     * a final local of the same name instead.
     */
    private double getDdfult = 0;
    /**
     * Starts at -1. getSelectDate overrides a row's price and discount only when it holds another
     * value.
     */
    private int getPostion=-1;
    private double discount;

    public PurchaseOrderAdapter(Context context,int type) {
        this.mContext = context;
        this.type =type;
        selectgetDate1=new ArrayList<>();
    }

    /**
     * The list is stored by reference in both fields rather than copied.
     */
    public void setCompanyBeans(ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> companyBeansDate) {
        this.companyBeans = companyBeansDate;
        selectgetDate=companyBeansDate;
        // addAll appends rather than replaces, so after two calls this list holds the beans of
        // both lists.
        selectgetDate1.addAll(selectgetDate);
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public PurchaseOrderAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order, parent, false);
        return new PurchaseOrderAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder,final int position) {
        // The bean comes from companyBeans, which also sizes getItemCount, so position indexes the
        // same list that the watchers later edit through selectgetDate.
        final OrderListBean.DataBean.ListBean.OrderDetailViewListBean companyBeanDate = companyBeans.get(position);
        //商品名称
        holder.itemPurchaseName.setText(companyBeanDate.getGoodsName());
        //规格
        holder.itemPurchaseSpecification.setText(companyBeanDate.getSpecification());
        //单价X数量
        holder.itemPurchasePriceNumber.setText("¥"+companyBeanDate.getGoodsPrice()+"x"+companyBeanDate.getGoodsCount());
        //小计
        double getPrice = companyBeanDate.getGoodsPrice() * companyBeanDate.getGoodsCount();
        // The subtotal is a plain double product shown with Java's default formatting. For
        // example, price 12.5 and count 2 show "¥25.0".
        holder.itemPurchasePriceNumberTotal.setText("¥"+getPrice);
        //实付
        holder.itemPurchaseTotalShifu.setText("¥"+companyBeanDate.getTotalPrice());
        // Every bind resets the bean's new goods price to goods price minus service discount, e.g.
        // 100 - 20 = 80. A rebind therefore replaces a price the watcher stored earlier, and the
        // freight watcher reads this value.
        double getDou = ArithUtil.sub(companyBeanDate.getGoodsPrice(), companyBeanDate.getServiceDiscount());
        companyBeanDate.setNewGoodsPrice(getDou);
        Relogin userInfo = UserInforM.getUserInfoMerchant(mContext);
        userInfo.getData();

        // A non-empty image path is appended to the server base URL, and an empty one loads the
        // placeholder resource itself. Both requests show the placeholder while loading and on
        // error.
        if(!TextsUtils.isEmpty(companyBeanDate.getGoodsImg())){
            Glide.with(mContext).load("https://shop.example:8085/API" + (companyBeanDate.getGoodsImg())).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemPurchaseIcon);
        }else{
          Glide.with(mContext).load(R.mipmap.putumoren).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemPurchaseIcon);

        }

        // type 1 is the editable mode. Any other value makes the three edit fields non-focusable,
        // so they act as read-only text.
        if (type != 1) {
          //不可输入
            holder.itemPurchaseOrderPrice.setFocusable(false);
            holder.itemPurchaseOrderNumber.setFocusable(false);
            holder.itemProcurementOrderPrice.setFocusable(false);
        }else{ //可输入
            holder.itemPurchaseOrderPrice.setFocusable(true);
            holder.itemPurchaseOrderNumber.setFocusable(true);
            holder.itemProcurementOrderPrice.setFocusable(true);
        }
        //采购单价 =  商品单价 -  服务折扣
        holder.itemPurchaseOrderPrice.setText(ArithUtil.sub(companyBeanDate.getGoodsPrice(), companyBeanDate.getServiceDiscount())+"");
        double getChajia= ArithUtil.sub(companyBeanDate.getGoodsPrice(), companyBeanDate.getServiceDiscount());
        // The discount is the purchase price as a share of the goods price, in tenths. For
        // example, price 100 and service discount 20 give 80 / 100 * 10 = 8.0.
        holder.itemPurchaseOrderNumber.setText(ArithUtil.div(getChajia,companyBeanDate.getGoodsPrice())*10+"");
        holder.itemProcurementOrderPrice.setText(companyBeanDate.getFreight()+"");
        holder.itemProcurementOrderPriceTottalShishou.setText("¥"+companyBeanDate.getTotalPrice());

        // These finals fix the goods price, count and freight at bind time for the watchers, so
        // the price watcher adds this freight rather than one typed later. This getDdfult shadows
        // the field of the same name, which stays untouched.
        final double getDdfult = companyBeanDate.getGoodsPrice();
        final int getCount = companyBeanDate.getGoodsCount();
        final double freight = companyBeanDate.getFreight();

        //输入采购单价
        holder.itemPurchaseOrderPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                final String  getPrice =editable.toString();
                 // Empty text only clears the discount field, and the bean keeps its last values.
                 if (!TextUtils.isEmpty(getPrice)){
                     try {
                         final double getInPrice = Double.valueOf(getPrice);
                         // Typing 75 against a goods price of 100 gives 75 / 100 * 10 = 7.5, which
                         // is formatted to one decimal as "7.5".
                         double getTotalDisconut =  getInPrice / getDdfult * 10  ;
                         final DecimalFormat df = new DecimalFormat("0.0");
                         holder.itemPurchaseOrderNumber.setText(df.format(getTotalDisconut));
                         // Updates go through selectgetDate, the same list as companyBeans, at the
                         // position captured when this watcher was attached.
                         selectgetDate.get(position).setNewGoodsPrice(getInPrice);
                         // The stored total is price times count without freight. The shown
                         // payable amount adds the bind-time freight, for example 75 x 3 + 10 =
                         // 235.
                         selectgetDate.get(position).setTotalPrice( ArithUtil.mul(getInPrice ,getCount));
                         double  getTotalShiShou = ArithUtil.mul(getInPrice ,getCount) + freight;
                         holder.itemProcurementOrderPriceTottalShishou.setText("¥"+getTotalShiShou);
                         // The discount is parsed back from the formatted string, so the stored
                         // value keeps one decimal place.
                         selectgetDate.get(position).setDiscount(Double.parseDouble(df.format(getTotalDisconut)));

                         // The listener receives the whole list, not only the edited row.
                         if (onEitdInputItemClickListener != null) {
                             onEitdInputItemClickListener.onClick(selectgetDate);
                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }else {
                     holder.itemPurchaseOrderNumber.setText("");
                 }
            }
        });

        // This runs after the type branch, so the discount field is never focusable, even in mode
        // 1. Only the price watcher changes its text.
        holder.itemPurchaseOrderNumber.setFocusable(false);
        holder.itemPurchaseOrderNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //输入采购运费
        holder.itemProcurementOrderPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String  getPrice =editable.toString();
                // Empty freight text leaves the bean and the shown amount unchanged.
                if (!TextUtils.isEmpty(getPrice)){
                    // As in the price watcher, input that Double.valueOf rejects, such as ".",
                    // leaves the row's stored values unchanged.
                    double getInPrice;
                    try {
                        getInPrice = Double.valueOf(getPrice);
                    } catch (NumberFormatException e) {
                        return;
                    }
//                    采购运费
                    selectgetDate.get(position).setFreight( getInPrice );
//                    采购应付金额
                    double  getTotalShiShou;
                     // Uses the new goods price when it is non-zero and the original goods price
                     // otherwise. For example, new price 80, count 2 and freight 5 give 5 + 160 =
                     // 165. Because binding sets the new price, the fallback applies only when
                     // goods price minus service discount is 0.
                     if ((selectgetDate.get(position).getNewGoodsPrice())!=0){
                         double getNewGoodsPrice = ArithUtil.mul(selectgetDate.get(position).getNewGoodsPrice(), getCount);
                          getTotalShiShou = getInPrice +getNewGoodsPrice;
                     }else{
                         double getPicesafer = ArithUtil.mul(selectgetDate.get(position).getGoodsPrice(), getCount);
                          getTotalShiShou = getInPrice +getPicesafer ;
                     }
                    holder.itemProcurementOrderPriceTottalShishou.setText("¥"+getTotalShiShou);
                    if (onEitdInputItemClickListener != null) {
                        onEitdInputItemClickListener.onClick(selectgetDate);
                    }
                }

            }
        });
    }
//    脱离适配器获取数据
    public ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getSelectDate() {
        LogUtil.e("======getMallPrice========");

        // When getPostion is not -1, that row's goods price and discount are overwritten with the
        // getDdfult and discount fields. With the initial -1, the list is returned as it stands.
        if (getPostion!=-1){
         OrderListBean.DataBean.ListBean.OrderDetailViewListBean detailViewListBean = selectgetDate.get(getPostion);
        detailViewListBean.setGoodsPrice(getDdfult);
        detailViewListBean.setDiscount(discount);
        LogUtil.e(detailViewListBean.getGoodsPrice()+"======getMallPrice========");
        selectgetDate.set(getPostion,detailViewListBean);
        }
        // The returned list is the adapter's own list, so later edits in the rows keep changing
        // it.
        return selectgetDate;
    }
    @Override
    public int getItemCount() {
        // A null list, as before setCompanyBeans, counts as zero rows.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    //编辑框改变接口
    private PurchaseOrderAdapter.OnEitdInputItemClickListener onEitdInputItemClickListener;
    public void setOnEitdInputItemClickListener(PurchaseOrderAdapter.OnEitdInputItemClickListener listener) {
        this.onEitdInputItemClickListener = listener;
    }

    /**
     * ButterKnife.bind fills these fields through the generated MyHolder_ViewBinding. Each
     * annotated id must exist in item_purchase_order with the field's view type, or construction
     * throws.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_purchase_icon)
        ImageView itemPurchaseIcon;
        @BindView(R.id.item_purchase_name)
        TextView itemPurchaseName;

        @BindView(R.id.item_purchase_price_number)
        TextView itemPurchasePriceNumber;
        @BindView(R.id.item_purchase_price_number_total)
        TextView itemPurchasePriceNumberTotal;
        @BindView(R.id.item_purchase_specification)
        TextView itemPurchaseSpecification;
        @BindView(R.id.item_purchase_total_shifu)
        TextView itemPurchaseTotalShifu;
        @BindView(R.id.item_purchase_order_price)
        EditText itemPurchaseOrderPrice;
        @BindView(R.id.item_purchase_order_number)
        EditText itemPurchaseOrderNumber;
        @BindView(R.id.item_procurement_order_price)
        EditText itemProcurementOrderPrice;
        @BindView(R.id.item_procurement_order_price_tottal_shishou)
        TextView itemProcurementOrderPriceTottalShishou;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, OrderListBean.DataBean.ListBean shopManageBean);
    }

    private OnItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onClick( int position);
    }
    //编辑框改变接口
    public interface OnEitdInputItemClickListener {
        void onClick(ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getdate);
    }
}
