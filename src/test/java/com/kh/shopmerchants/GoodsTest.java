package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.AddFlashSendActivity;
import com.kh.shopmerchants.activity.CommodityManagementActivity;
import com.kh.shopmerchants.activity.CommodityManagementEditActivity;
import com.kh.shopmerchants.activity.CommodityManagementNewActivity;
import com.kh.shopmerchants.activity.FlashClassificationActivity;
import com.kh.shopmerchants.activity.FreightSetActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyFragment;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment1;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment2;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment3;
import com.kh.shopmerchants.fragment.HomeShopFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

/** Issue 12: goods, quick-delivery goods, categories and the goods edit screen (shop tab), on the stand-in (goods in data.json). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private FragmentActivity main;

    @Before
    public void openShopTab() throws Exception {
        TestSupport.resetServers();
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", 0L);
        Intent next = shadowOf(TestSupport.logIn()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(2).performClick();
        waitFor(() -> shop() != null && text(shop().getView(), R.id.home_order_processed).length() > 0);
    }

    @Test
    public void shopTabShowsTheShopAndOpensItsThreeScreens() {
        assertEquals("鲜果小铺 08:00-22:00", text(shop().getView(), R.id.home_order_processed) + " " + text(shop().getView(), R.id.home_order_history));
        RecyclerView grid = shop().getView().findViewById(R.id.home_shop_recyclerview);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View entry = row(grid, i);
            entry.findViewById(R.id.item_home_classify_child_btn).performClick();
            opened.add(text(entry, R.id.item_home_shop_name) + ":" + shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(asList("商品管理:" + CommodityManagementNewActivity.class.getName(), "闪送商品:" + CommodityManagementActivity.class.getName(),
                "运费设置:" + FreightSetActivity.class.getName()), opened);
    }

    /** Mall goods: counts per status, each tab's list, ten a page, keyword search and the drawer's mall category. */
    @Test
    public void mallGoodsCountListSearchFilterAndPage() {
        FragmentActivity mall = entry(0).get();
        waitFor(() -> tabs(mall).equals(asList("全部13", "已上架8", "已下架3", "已售罄2")));
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment.class)) == 10);
        Fragment all = page(mall, CommodityManagementClassifyNewFragment.class);
        View row = row(list(all), 0);
        assertEquals("鲜榨苹果汁 ¥16.80 月销 14 库存18 下架 加入闪送", text(row, R.id.item_classify_right_name) + " " + text(row, R.id.item_classify_right_new_price) + " "
                + text(row, R.id.item_classify_right_sale) + " " + text(row, R.id.item_classify_right_inventory) + " " + text(row, R.id.item_classify_right_shelves)
                + " " + text(row, R.id.item_classify_right_add_flash_send));
        assertFalse(row(list(all), 4).findViewById(R.id.item_classify_right_add_flash_send).isEnabled());
        assertEquals("已加入闪送", text(row(list(all), 4), R.id.item_classify_right_add_flash_send));
        assertEquals(asList("蛋黄酥", "鲜榨橙汁", "手工曲奇饼干"), names(page(mall, CommodityManagementClassifyNewFragment2.class)));
        assertEquals(asList("浓缩洗衣液", "赣南脐橙"), names(page(mall, CommodityManagementClassifyNewFragment3.class)));
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment1.class)) == 8);
        pull(all, -400);
        waitFor(() -> count(all) == 13);
        assertEquals(asList("手工曲奇饼干", "赣南脐橙", "云南红富士苹果", "每日坚果礼盒"), names(all).subList(9, 13));
        pull(all, -400);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());

        EditText search = mall.findViewById(R.id.fl_auto_search);
        search.setText("茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> tabs(mall).equals(asList("全部2", "已上架2", "已下架0", "已售罄0")));
        waitFor(() -> names(page(mall, CommodityManagementClassifyNewFragment.class)).equals(asList("高山乌龙茶", "茉莉花茶")));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> tabs(mall).get(0).equals("全部13") && count(page(mall, CommodityManagementClassifyNewFragment.class)) == 10);
        View drawer = page(mall, CommodityManagementClassifyNewFragment.class).getView();
        drawer.findViewById(R.id.classify_right_edittext).performClick();
        RecyclerView top = drawer.findViewById(R.id.classify_left_recyclerview);
        waitFor(() -> top.getAdapter().getItemCount() == 3);
        row(top, 1).findViewById(R.id.item_classify_name).performClick();
        View fruit = row(drawer.findViewById(R.id.classify_drop_right_recyclerview), 0);
        assertEquals("水果", text(fruit, R.id.right_drawer_name));
        row(fruit.findViewById(R.id.right_drawer_recyclerview), 1).findViewById(R.id.item_home_classify_child_btn).performClick();
        waitFor(() -> tabs(mall).equals(asList("全部1", "已上架0", "已下架0", "已售罄1")));
        waitFor(() -> names(page(mall, CommodityManagementClassifyNewFragment3.class)).equals(asList("赣南脐橙")));
        assertEquals("柑橘", text(page(mall, CommodityManagementClassifyNewFragment3.class).getView(), R.id.classify_right_edittext));
        page(mall, CommodityManagementClassifyNewFragment.class).getView().findViewById(R.id.classify_right_reset).performClick();
        waitFor(() -> tabs(mall).get(0).equals("全部13"));
    }

    /** On and off the shelf; delete asks first and only goods off the shelf. */
    @Test
    public void mallGoodsShelfAndDelete() {
        FragmentActivity mall = entry(0).get();
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment.class)) == 10);
        Fragment all = page(mall, CommodityManagementClassifyNewFragment.class);
        row(list(all), 0).findViewById(R.id.item_classify_right_delet).performClick();
        assertEquals("请先下架商品", ShadowToast.getTextOfLatestToast());
        row(list(all), 0).findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && text(row(list(all), 0), R.id.item_classify_right_shelves).equals("上架"));
        assertEquals(0, spu(113).get("spuSaleState").getAsInt());

        row(list(all), 0).findViewById(R.id.item_classify_right_delet).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除", text(confirm.findViewById(android.R.id.content), R.id.title));
        confirm.findViewById(R.id.window_attribute_save).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(spu(113));
        assertEquals("高山乌龙茶", names(all).get(0));

        row(list(all), 1).findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()) && text(row(list(all), 1), R.id.item_classify_right_shelves).equals("下架"));
        assertEquals(1, spu(111).get("spuSaleState").getAsInt());
    }

    /** Checked, then added to quick delivery with prices, own category, discount and limit. */
    @Test
    public void mallGoodsJoinQuickDelivery() {
        FragmentActivity mall = entry(0).get();
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment.class)) == 10);
        Fragment all = page(mall, CommodityManagementClassifyNewFragment.class);
        row(list(all), 7).findViewById(R.id.item_classify_right_add_flash_send).performClick();
        waitFor(() -> "商品未上架，不能加入闪送".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(mall).getNextStartedActivity());

        row(list(all), 8).findViewById(R.id.item_classify_right_add_flash_send).performClick();
        AddFlashSendActivity add = this.<AddFlashSendActivity>next(mall).get();
        RecyclerView skus = add.findViewById(R.id.add_flash_product_image_specifications);
        waitFor(() -> skus.getAdapter().getItemCount() == 2);
        assertEquals("茉莉花茶 0.00 100g,罐装 15", text(add, R.id.add_flash_product_name) + " " + text(row(skus, 0), R.id.item_add_send_price)
                + " " + text(row(skus, 0), R.id.item_add_send_specifications) + " " + text(row(skus, 0), R.id.item_add_send_price_inventory));
        assertFalse(add.findViewById(R.id.add_flash_product_have_discount).isEnabled());
        tap(add.findViewById(R.id.add_flash_product_save));
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());
        pickOwn(add, 2);
        assertEquals("休闲零食", text(add, R.id.add_flash_product_classify));
        tap(add.findViewById(R.id.add_flash_product_save));
        assertEquals("请输入规格价格", ShadowToast.getTextOfLatestToast());
        ((TextView) row(skus, 0).findViewById(R.id.item_add_send_price)).setText("45.00");
        ((TextView) row(skus, 1).findViewById(R.id.item_add_send_price)).setText("90.5");
        tap(add.findViewById(R.id.add_flash_product_save));
        waitFor(() -> add.isFinishing());
        assertEquals("已加入闪送", ShadowToast.getTextOfLatestToast());
        JsonObject tea = spu(105);
        assertEquals("1 3 false 45.00 90.50", tea.get("quickState") + " " + tea.get("quickCategoryId") + " " + tea.get("isDiscount") + " "
                + sku(tea, 0).get("quickPrice").getAsString() + " " + sku(tea, 1).get("quickPrice").getAsString());
        row(list(all), 8).findViewById(R.id.item_classify_right_add_flash_send).performClick();
        waitFor(() -> "该商品已加入闪送".equals(ShadowToast.getTextOfLatestToast()));

        row(list(all), 6).findViewById(R.id.item_classify_right_add_flash_send).performClick();
        AddFlashSendActivity one = this.<AddFlashSendActivity>next(mall).get();
        waitFor(() -> text(one, R.id.add_flash_product_name).equals("有机菠菜"));
        assertTrue(((CompoundButton) one.findViewById(R.id.add_flash_product_have_discount)).isChecked());
        pickOwn(one, 1);
        ((TextView) row(one.findViewById(R.id.add_flash_product_image_specifications), 0).findViewById(R.id.item_add_send_price)).setText("7.5");
        tap(one.findViewById(R.id.add_flash_product_save));
        assertEquals("请输入折扣", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.add_flash_product_discount)).setText("8.8");
        ((EditText) one.findViewById(R.id.add_flash_product_discount_number)).setText("10");
        ((CompoundButton) one.findViewById(R.id.add_flash_product_purchasing_cb)).setChecked(true);
        tap(one.findViewById(R.id.add_flash_product_save));
        assertEquals("请输入限购数量", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.add_flash_product_purchasing_each)).setText("2");
        tap(one.findViewById(R.id.add_flash_product_save));
        waitFor(() -> one.isFinishing());
        JsonObject spinach = spu(107);
        assertEquals("2 true 8.8 10 2 7.50", spinach.get("quickCategoryId") + " " + spinach.get("isDiscount") + " " + spinach.get("discount") + " "
                + spinach.get("discountNum") + " " + spinach.get("limitNum") + " " + sku(spinach, 0).get("quickPrice").getAsString());
    }

    /** Quick-delivery goods: counts, own categories on the left, their goods on the right, sale switched. */
    @Test
    public void quickDeliveryCountsCategoriesGoodsAndSwitchSale() {
        FragmentActivity quick = entry(1).get();
        waitFor(() -> tabs(quick).equals(asList("全部5", "已下架1", "折扣1", "已售罄1")));
        Fragment all = quickPage(quick, "all");
        RecyclerView left = all.getView().findViewById(R.id.classify_left_recyclerview);
        waitFor(() -> left.getAdapter().getItemCount() == 4 && count(all) == 1);
        assertEquals(asList("热销推荐", "新鲜水果", "休闲零食", "节日礼盒"), texts(left, R.id.item_classify_name));
        assertEquals(asList("原木抽纸12包"), names(all));
        row(left, 1).findViewById(R.id.item_classify_name).performClick();
        waitFor(() -> names(all).equals(asList("赣南脐橙", "云南红富士苹果")));
        View apple = row(list(all), 1);
        assertEquals("¥29.75 8.5折 ¥35.0 50 上架", text(apple, R.id.item_classify_right_new_price) + " " + text(apple, R.id.item_classify_right_discount) + " "
                + text(apple, R.id.item_classify_right_old_price) + " " + text(apple, R.id.item_classify_right_inventory) + " " + text(apple, R.id.item_classify_right_shelves));
        apple.findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && text(row(list(all), 1), R.id.item_classify_right_shelves).equals("下架"));
        assertEquals(2, spu(102).get("quickState").getAsInt());
        row(list(all), 0).findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()) && spu(103).get("quickState").getAsInt() == 2);
        waitFor(() -> text(row(list(all), 0), R.id.item_classify_right_shelves).equals("下架"));
        row(list(all), 0).findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "商品库存不足，不能上架".equals(ShadowToast.getTextOfLatestToast()));

        Fragment off = quickPage(quick, "unsale");
        RecyclerView offLeft = off.getView().findViewById(R.id.classify_left_recyclerview);
        waitFor(() -> offLeft.getAdapter().getItemCount() == 4);
        row(offLeft, 2).findViewById(R.id.item_classify_name).performClick();
        waitFor(() -> names(off).equals(asList("手工曲奇饼干")));
        row(list(off), 0).findViewById(R.id.item_classify_right_shelves).performClick();
        waitFor(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()) && count(off) == 0);
    }

    /** Own categories: list, add and edit with their checks, delete by swipe; the quick list shows them on return. */
    @Test
    public void ownCategoriesAddEditAndDelete() {
        ActivityController<FragmentActivity> quick = entry(1);
        waitFor(() -> tabs(quick.get()).size() == 4);
        tap(quick.get().findViewById(R.id.classification_management));
        ActivityController<FlashClassificationActivity> list = next(quick.get());
        RecyclerView rows = list.get().findViewById(R.id.flash_classify_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("新鲜水果 共2件商品", text(row(rows, 1), R.id.item_flash_classification_name) + " " + text(row(rows, 1), R.id.item_flash_classification_number_product));

        tap(list.get().findViewById(R.id.flash_classify_add_classify));
        Activity add = next(list.get()).get();
        tap(add.findViewById(R.id.flash_classify_add_save));
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.flash_classify_add_name)).setText("新鲜水果");
        tap(add.findViewById(R.id.flash_classify_add_save));
        assertEquals("请输入分类描述", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.flash_classify_add_describe)).setText("进口的零食");
        ((EditText) add.findViewById(R.id.flash_classify_add_sorting)).setText("5");
        tap(add.findViewById(R.id.flash_classify_add_save));
        waitFor(() -> "分类名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.flash_classify_add_name)).setText("进口零食");
        tap(add.findViewById(R.id.flash_classify_add_save));
        waitFor(() -> add.isFinishing());
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("进口零食 共0件商品", text(row(rows, 4), R.id.item_flash_classification_name) + " " + text(row(rows, 4), R.id.item_flash_classification_number_product));

        row(rows, 3).findViewById(R.id.item_flash_classification_edit).performClick();
        Activity edit = next(list.get()).get();
        assertEquals("节日礼盒 4 false", text(edit, R.id.flash_classify_add_name) + " " + text(edit, R.id.flash_classify_add_sorting) + " "
                + ((CompoundButton) edit.findViewById(R.id.flash_classify_add_condition)).isChecked());
        ((EditText) edit.findViewById(R.id.flash_classify_add_sorting)).setText("0");
        ((CompoundButton) edit.findViewById(R.id.flash_classify_add_condition)).setChecked(true);
        tap(edit.findViewById(R.id.flash_classify_add_save));
        waitFor(() -> edit.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        waitFor(() -> texts(rows, R.id.item_flash_classification_name).indexOf("节日礼盒") == 0);
        assertEquals("1", own(4).get("shopCategotyStatus").getAsString());

        row(rows, 2).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "该分类下还有商品，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getAdapter().getItemCount() == 4);
        assertNull(own(4));

        list.pause().stop().destroy();
        quick.pause().resume();
        waitFor(() -> quickPage(quick.get(), "all") != null
                && texts(quickPage(quick.get(), "all").getView().findViewById(R.id.classify_left_recyclerview), R.id.item_classify_name).contains("进口零食"));
    }

    /** An existing mall goods item: shown, its mall category (three levels), freight template and a sku changed, a sku added, saved. */
    @Test
    public void editGoodsPicksMallCategoryFreightAndSkusThenSaves() {
        FragmentActivity mall = entry(0).get();
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment.class)) == 10);
        pull(page(mall, CommodityManagementClassifyNewFragment.class), -400);
        waitFor(() -> count(page(mall, CommodityManagementClassifyNewFragment.class)) == 13);
        row(list(page(mall, CommodityManagementClassifyNewFragment.class)), 11).findViewById(R.id.item_home_classify_child_btn).performClick();
        CommodityManagementEditActivity edit = this.<CommodityManagementEditActivity>next(mall).get();
        RecyclerView skus = edit.findViewById(R.id.commodity_choode_specification_recyclerview);
        waitFor(() -> skus.getAdapter().getItemCount() == 1);
        assertEquals("云南红富士苹果 苹果 全国包邮 重量 ¥39.90 5斤 库存50 8", text(edit, R.id.commodity_management_name) + " " + text(edit, R.id.commodity_edit_mall_classify)
                + " " + text(edit, R.id.commodity_freight) + " " + text(edit, R.id.commodity_attribute_textview) + " " + text(row(skus, 0), R.id.tv_price) + " "
                + text(row(skus, 0), R.id.tv_speccification) + " " + text(row(skus, 0), R.id.tv_inventory) + " " + edit.findViewById(R.id.commodity_edit_flash_linear).getVisibility());

        edit.findViewById(R.id.commodity_edit_mall_classify).performClick();
        pickMall(edit, 1, -1, 1);
        assertEquals("柑橘", text(edit, R.id.commodity_edit_mall_classify));
        edit.findViewById(R.id.commodity_freight).performClick();
        Dialog freight = ShadowDialog.getLatestDialog();
        RecyclerView templates = freight.findViewById(R.id.ll_addView);
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
        row(templates, 1).findViewById(R.id.item_classify_name).performClick();
        freight.findViewById(R.id.window_attribute_save).performClick();
        assertEquals("按件计费", text(edit, R.id.commodity_freight));

        row(skus, 0).findViewById(R.id.item_home_classify_child_btn).performClick();
        Activity spec = next(edit).get();
        EditText mallPrice = spec.findViewById(R.id.product_specifications_mall_price);
        assertEquals("5斤 39.90", text(spec.findViewById(R.id.product_specification_attribute_linear), R.id.item_order_add_foot_attribute_input) + " " + mallPrice.getText());
        mallPrice.setText("42.00");
        ((EditText) spec.findViewById(R.id.product_specifications_inventory)).setText("45");
        returnResult(spec, edit);
        edit.findViewById(R.id.commodity_choode_specification).performClick();
        spec = next(edit).get();
        spec.findViewById(R.id.product_specifications_save).performClick();
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());
        ((EditText) spec.findViewById(R.id.item_order_add_foot_attribute_input)).setText("10斤");
        ((EditText) spec.findViewById(R.id.product_specifications_inventory)).setText("12");
        spec.findViewById(R.id.product_specifications_save).performClick();
        assertEquals("请输入商城价", ShadowToast.getTextOfLatestToast());
        ((EditText) spec.findViewById(R.id.product_specifications_mall_price)).setText("75");
        returnResult(spec, edit);
        assertEquals(asList("库存45", "库存12"), texts(skus, R.id.tv_inventory));

        tap(edit.findViewById(R.id.commodity_save));
        waitFor(() -> edit.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject apple = spu(102);
        assertEquals("212 2 42.00 45 10斤 75.00 true", apple.get("mallCategoryId") + " " + apple.get("spuFreightTemplate") + " " + sku(apple, 0).get("mallPrice").getAsString()
                + " " + sku(apple, 0).get("skuStore") + " " + sku(apple, 1).get("spuPropertyValue").getAsString() + " " + sku(apple, 1).get("mallPrice").getAsString()
                + " " + (sku(apple, 1).get("skuId").getAsInt() > 1131));
    }

    /** A new goods item from the quick-delivery screen: each missing part named in turn, then saved into the quick list, off sale. */
    @Test
    public void newQuickGoodsChecksEachPartThenSaves() {
        ActivityController<FragmentActivity> quick = entry(1);
        waitFor(() -> tabs(quick.get()).size() == 4);
        tap(quick.get().findViewById(R.id.new_management));
        CommodityManagementEditActivity edit = this.<CommodityManagementEditActivity>next(quick.get()).get();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.commodity_edit_flash_linear).getVisibility());
        View save = edit.findViewById(R.id.commodity_save);
        tap(save);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.commodity_management_name)).setText("竹浆卷纸");
        tap(save);
        assertEquals("请上传商品主图", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) edit.findViewById(R.id.tv_phoneView_main)).getChildAt(0).findViewById(R.id.tv_upload).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_list)).getChildAt(1).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).getNextStartedActivity();
        Uri image = Uri.parse("content://media/external/images/7");
        shadowOf(edit.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> ((ViewGroup) edit.findViewById(R.id.tv_phoneView_main)).getChildCount() == 2);
        tap(save);
        assertEquals("请选择商城分类", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.commodity_edit_mall_classify).performClick();
        pickMall(edit, 2, 1, -1);
        tap(save);
        assertEquals("请选择店铺分类", ShadowToast.getTextOfLatestToast());
        pickOwn(edit, 0);
        tap(save);
        assertEquals("请添加规格", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.commodity_choode_specification).performClick();
        assertEquals("请先添加属性", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.commodity_choode_attribute_add).performClick();
        Dialog attributes = ShadowDialog.getLatestDialog();
        ((EditText) attributes.findViewById(R.id.item_order_add_foot_attribute_input)).setText("规格");
        attributes.findViewById(R.id.window_attribute_save).performClick();
        assertEquals("规格", text(edit, R.id.commodity_attribute_textview));
        edit.findViewById(R.id.commodity_choode_specification).performClick();
        Activity spec = next(edit).get();
        ((EditText) spec.findViewById(R.id.item_order_add_foot_attribute_input)).setText("4层10卷");
        ((EditText) spec.findViewById(R.id.product_specifications_mall_price)).setText("32");
        ((EditText) spec.findViewById(R.id.product_specifications_inventory)).setText("80");
        spec.findViewById(R.id.product_specifications_save).performClick();
        assertEquals("请输入闪送价", ShadowToast.getTextOfLatestToast());
        ((EditText) spec.findViewById(R.id.product_specifications_price)).setText("29.9");
        returnResult(spec, edit);
        tap(save);
        assertEquals("请选择运费模板", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.commodity_freight).performClick();
        Dialog freight = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) freight.findViewById(R.id.ll_addView)).getAdapter().getItemCount() == 2);
        freight.findViewById(R.id.window_attribute_save).performClick();
        tap(save);
        waitFor(() -> edit.isFinishing());
        JsonObject made = spu(114);
        assertEquals("竹浆卷纸 32 1 0 2 29.90 80", made.get("spuTitle").getAsString() + " " + made.get("mallCategoryId") + " " + made.get("quickCategoryId") + " "
                + made.get("spuSaleState") + " " + made.get("quickState") + " " + sku(made, 0).get("quickPrice").getAsString() + " " + sku(made, 0).get("skuStore"));
        assertTrue(made.get("spuMainImg").getAsString().matches("/upload/goods/\\w+\\.jpg"));
        quick.pause().resume();
        waitFor(() -> tabs(quick.get()).equals(asList("全部6", "已下架2", "折扣1", "已售罄1")));
        waitFor(() -> quickPage(quick.get(), "all") != null && names(quickPage(quick.get(), "all")).equals(asList("竹浆卷纸", "原木抽纸12包")));
    }

    // ---- helpers

    private HomeShopFragment shop() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeShopFragment) return (HomeShopFragment) f;
        }
        return null;
    }

    /** Taps the shop grid's entry and starts the screen it opens. */
    private ActivityController<FragmentActivity> entry(int i) {
        row(shop().getView().findViewById(R.id.home_shop_recyclerview), i).findViewById(R.id.item_home_classify_child_btn).performClick();
        return next(main);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the screen started for a result and hands that result to its caller. */
    private static void returnResult(Activity picked, Activity caller) {
        View save = picked.findViewById(R.id.product_specifications_save);
        (save != null ? save : picked.findViewById(R.id.mall_classify_makesure)).performClick();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
    }

    /** Picks the own category at that row in the picker the category field opens (result 97). */
    private void pickOwn(Activity caller, int at) {
        tapped(caller, R.id.add_flash_product_classify, R.id.commodity_edit_flash_classify);
        FlashClassificationActivity picker = this.<FlashClassificationActivity>next(caller).get();
        assertEquals(View.GONE, picker.findViewById(R.id.flash_classify_add_classify).getVisibility());
        RecyclerView rows = picker.findViewById(R.id.flash_classify_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, row(rows, at).findViewById(R.id.tv_delete).getVisibility());
        row(rows, at).findViewById(R.id.item_home_classify_child_btn).performClick();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void tapped(Activity a, int... ids) {
        for (int id : ids) {
            if (a.findViewById(id) != null) a.findViewById(id).performClick();
        }
    }

    /** In the mall category picker: the top, middle (-1: none) and right (-1: none) rows tapped, then confirmed (result 98). */
    private void pickMall(Activity caller, int top, int middle, int right) {
        Activity picker = next(caller).get();
        RecyclerView left = picker.findViewById(R.id.mall_classify_left);
        RecyclerView mid = picker.findViewById(R.id.mall_classify_middle);
        RecyclerView end = picker.findViewById(R.id.mall_classify_right);
        waitFor(() -> left.getAdapter().getItemCount() == 3);
        assertEquals(asList("休闲零食", "酒水饮料", "坚果炒货", "饼干糕点"), concat(texts(mid, R.id.item_classify_name), texts(end, R.id.item_classify_name)));
        tap(row(left, top).findViewById(R.id.item_classify_name));
        if (middle >= 0) tap(row(mid, middle).findViewById(R.id.item_classify_name));
        if (right >= 0) tap(row(end, right).findViewById(R.id.item_classify_name));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        returnResult(picker, caller);
    }

    private static List<String> concat(List<String> a, List<String> b) {
        a.addAll(b);
        return a;
    }

    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    private static List<String> tabs(FragmentActivity a) {
        List<String> out = new ArrayList<>();
        TabLayout t = a.findViewById(R.id.spell_group_tab);
        for (int i = 0; t != null && i < t.getTabCount(); i++) out.add(String.valueOf(t.getTabAt(i).getText()));
        return out;
    }

    private static Fragment page(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return f;
        }
        return null;
    }

    private static Fragment quickPage(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityManagementClassifyFragment && type.equals(f.getArguments().getString("pageType")) && f.getView() != null) return f;
        }
        return null;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.classify_right_recyclerview);
    }

    private static int count(Fragment f) {
        return f == null || f.getView() == null ? 0 : list(f).getAdapter().getItemCount();
    }

    private static List<String> names(Fragment f) {
        return f == null || f.getView() == null ? new ArrayList<>() : texts(list(f), R.id.item_classify_right_name);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Pulls the list's refresh layout by dy (negative: up at the end, to load more). */
    private static void pull(Fragment f, float dy) {
        View layout = f.getView().findViewById(R.id.smartrefreshlayout);
        RecyclerView content = list(f);
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        waitFor(() -> !content.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, 600 + step[1] * dy, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        waitFor(() -> true);
    }

    private static JsonObject find(String list, String key, int id) {
        for (JsonElement e : StandIns.section("goods").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject spu(int id) {
        return find("spus", "spuId", id);
    }

    private static JsonObject own(int id) {
        return find("ownCategories", "id", id);
    }

    private static JsonObject sku(JsonObject spu, int i) {
        return spu.getAsJsonArray("skus").get(i).getAsJsonObject();
    }
}
