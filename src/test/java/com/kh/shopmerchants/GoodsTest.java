/*
 * Drives the shop tab of a logged-in MainActivity under Robolectric and checks the mall goods
 * list, quick-delivery goods, own categories and the goods edit screen. It checks them through
 * visible texts, toasts and the JSON goods data that the app's requests update. Before each test,
 * openShopTab resets the servers and static app state, then opens the shop tab and waits for it to
 * fill. Screens are reached by clicking views and building the captured intent into a real
 * activity with next, and results flow back through returnResult or receiveResult. Asynchronous
 * loads are awaited with waitFor polling, and tap advances the clock one second so the app's click
 * guard lets each click through.
 */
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
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.CommodityManagementActivity;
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

/** Goods, quick-delivery goods, categories and the goods edit screen (shop tab), on the stand-in (goods in data.json). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Fragment classes of the mall screen's four tabs, in tab order; page matches them by exact
     * class, so index 0 to 3 each finds one tab.
     */
    private static final Class<?>[] MALL = {CommodityManagementClassifyNewFragment.class, CommodityManagementClassifyNewFragment1.class,
            CommodityManagementClassifyNewFragment2.class, CommodityManagementClassifyNewFragment3.class};
    /**
     * The MainActivity built in openShopTab; shop() searches its fragments and entry() reads the
     * intents it starts.
     */
    private FragmentActivity main;

    /**
     * Runs before every test, so each test starts from the shop tab with its data loaded.
     */
    @Before
    public void openShopTab() throws Exception {
        // Runs before any activity is built, so the login and first loads below happen after the
        // reset.
        TestSupport.resetServers();
        // A fresh start of the app: the click guard's last click and the goods screen's reload
        // flags belong to no earlier test.
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", 0L);
        CommodityManagementActivity.isHttp = CommodityManagementActivity.isHttp1 = false;
        // logIn returns an activity whose next started intent opens MainActivity; building from
        // that intent gives MainActivity whatever login put in it, and setup carries it through to
        // resumed.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(TestSupport.logIn()).getNextStartedActivity()).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(2).performClick();
        // The shop fragment is attached only after the tab click, and its name line gets text only
        // once the shop data has loaded; the tests read both straight away.
        waitFor(() -> shop() != null && line(shop(), R.id.home_order_processed).length() > 0);
    }

    @Test
    public void shopTabShowsTheShopAndOpensItsThreeScreens() {
        // line joins the name and hours views with one space, so both are checked as a single
        // string.
        assertEquals("鲜果小铺 08:00-22:00", line(shop(), R.id.home_order_processed, R.id.home_order_history));
        List<String> opened = new ArrayList<>();
        // Each of the first three grid entries starts one activity; getNextStartedActivity takes
        // that intent off the queue, so the next pass reads its own.
        for (int i = 0; i < 3; i++) {
            View entry = row(v(shop(), R.id.home_shop_recyclerview), i);
            click(entry, R.id.item_home_classify_child_btn);
            opened.add(line(entry, R.id.item_home_shop_name) + ":" + shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        // getShortClassName is relative to the app package, hence the leading ".activity." in each
        // name.
        assertEquals(asList("商品管理:.activity.CommodityManagementNewActivity", "闪送商品:.activity.CommodityManagementActivity", "运费设置:.activity.FreightSetActivity"), opened);
    }

    /** Mall goods: counts per status, each tab's list, ten a page, keyword search and the drawer's mall category. */
    @Test
    public void mallGoodsCountListSearchFilterAndPage() {
        // mall() has already waited for four tabs and ten rows, so the counts below come from
        // loaded data.
        FragmentActivity mall = mall();
        // Tab labels carry counts, and the whole equals the parts: 13 = 8 + 3 + 2.
        assertEquals(asList("全部13", "已上架8", "已下架3", "已售罄2"), tabs(mall));
        Fragment all = page(mall, 0);
        assertEquals("鲜榨苹果汁 ¥16.80 月销 14 库存18 下架 加入闪送", line(row(all, 0), R.id.item_classify_right_name, R.id.item_classify_right_new_price,
                R.id.item_classify_right_sale, R.id.item_classify_right_inventory, R.id.item_classify_right_shelves, R.id.item_classify_right_add_flash_send));
        assertEquals("原木抽纸12包 已加入闪送", line(row(all, 4), R.id.item_classify_right_name, R.id.item_classify_right_add_flash_send));
        // An item already in quick delivery has its join button disabled as well as relabelled.
        assertFalse(v(row(all, 4), R.id.item_classify_right_add_flash_send).isEnabled());
        assertEquals(asList("蛋黄酥", "鲜榨橙汁", "手工曲奇饼干"), names(page(mall, 2)));
        assertEquals(asList("浓缩洗衣液", "赣南脐橙"), names(page(mall, 3)));
        // The on-shelf tab fills on its own schedule, so it is polled rather than asserted at
        // once.
        waitFor(() -> count(page(mall, 1)) == 8);
        // A page holds ten rows; one pull loads the remaining three, for 13, and a second pull
        // finds nothing and only toasts.
        pull(all);
        waitFor(() -> count(all) == 13);
        // Rows 9 to 12 are the last row of the first page plus the three rows loaded by the pull.
        assertEquals(asList("手工曲奇饼干", "赣南脐橙", "云南红富士苹果", "每日坚果礼盒"), names(all).subList(9, 13));
        pull(all);
        assertEquals("没有更多", toast());

        // The keyword is sent by the editor's search action, and the tab counts are recomputed for
        // it: two matches, both on shelf.
        search(mall, "茶");
        waitFor(() -> tabs(mall).equals(asList("全部2", "已上架2", "已下架0", "已售罄0")));
        waitFor(() -> names(page(mall, 0)).equals(asList("高山乌龙茶", "茉莉花茶")));
        // An empty keyword brings back the full counts and only the first page of ten rows.
        search(mall, "");
        waitFor(() -> tabs(mall).get(0).equals("全部13") && count(page(mall, 0)) == 10);
        View drawer = page(mall, 0).getView();
        // Clicking the category field opens the drawer; its left list holds three top categories,
        // and tapping one fills the right list with its groups.
        click(drawer, R.id.classify_right_edittext);
        RecyclerView top = v(drawer, R.id.classify_left_recyclerview);
        waitFor(() -> top.getAdapter().getItemCount() == 3);
        click(row(top, 1), R.id.item_classify_name);
        View fruit = row(v(drawer, R.id.classify_drop_right_recyclerview), 0);
        assertEquals("水果", line(fruit, R.id.right_drawer_name));
        // Row 1 of the first group's children is chosen, which leaves one matching item, and that
        // item is in the sold-out tab.
        click(row(v(fruit, R.id.right_drawer_recyclerview), 1), R.id.item_home_classify_child_btn);
        waitFor(() -> tabs(mall).equals(asList("全部1", "已上架0", "已下架0", "已售罄1")));
        waitFor(() -> names(page(mall, 3)).equals(asList("赣南脐橙")));
        // The sold-out tab's own field shows the chosen category too, so the filter is shared
        // across tabs.
        assertEquals("柑橘", line(page(mall, 3), R.id.classify_right_edittext));
        // Reset clears the category filter, and the counts return to 13.
        click(page(mall, 0), R.id.classify_right_reset);
        waitFor(() -> tabs(mall).get(0).equals("全部13"));
    }

    /** On and off the shelf; delete asks first and only goods off the shelf. */
    @Test
    public void mallGoodsShelfAndDelete() {
        Fragment all = page(mall(), 0);
        // Delete on an item that is still on shelf is refused with a toast, before any dialog
        // opens.
        click(row(all, 0), R.id.item_classify_right_delet);
        assertEquals("请先下架商品", toast());
        // Taking the item off shelf flips its button label and sets spuSaleState of spu 113 to "0"
        // in the goods data.
        click(row(all, 0), R.id.item_classify_right_shelves);
        waitFor(() -> "下架成功".equals(toast()) && line(row(all, 0), R.id.item_classify_right_shelves).equals("上架"));
        assertEquals("0", vals(spu(113), "spuSaleState"));
        click(row(all, 0), R.id.item_classify_right_delet);
        // Delete on the now-off-shelf item opens a confirmation dialog, which is the latest one
        // shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除", line(confirm, R.id.title));
        // Confirming removes spu 113 from the data; the list reloads, and the next item moves up
        // to row 0.
        click(confirm, R.id.window_attribute_save);
        saw("删除成功");
        assertNull(spu(113));
        assertEquals("高山乌龙茶", names(all).get(0));

        // Row 1 after the deletion is put on shelf, which sets spuSaleState of spu 111 to "1".
        click(row(all, 1), R.id.item_classify_right_shelves);
        waitFor(() -> "上架成功".equals(toast()) && line(row(all, 1), R.id.item_classify_right_shelves).equals("下架"));
        assertEquals("1", vals(spu(111), "spuSaleState"));
    }

    /** Checked, then added to quick delivery with prices, own category, discount and limit. */
    @Test
    public void mallGoodsJoinQuickDelivery() {
        FragmentActivity mall = mall();
        Fragment all = page(mall, 0);
        // Row 7 is off shelf, so joining is refused with a toast and no add screen is started.
        click(row(all, 7), R.id.item_classify_right_add_flash_send);
        saw("商品未上架，不能加入闪送");
        assertNull(shadowOf(mall).getNextStartedActivity());

        // Row 8 opens the add screen; next builds it from the captured intent.
        click(row(all, 8), R.id.item_classify_right_add_flash_send);
        Activity add = next(mall).get();
        RecyclerView skus = v(add, R.id.add_flash_product_image_specifications);
        waitFor(() -> skus.getAdapter().getItemCount() == 2);
        assertEquals("茉莉花茶", line(add, R.id.add_flash_product_name));
        // The price field starts at 0.00 and shows the sku's spec and stock beside it.
        assertEquals("0.00 100g,罐装 15", line(row(skus, 0), R.id.item_add_send_price, R.id.item_add_send_specifications, R.id.item_add_send_price_inventory));
        // The discount switch is disabled for this item; row 6's item below has it checked
        // instead.
        assertFalse(v(add, R.id.add_flash_product_have_discount).isEnabled());
        // Each save names the first missing part, in order: category, then sku prices, then the
        // limit once the limit box is checked.
        tap(add, R.id.add_flash_product_save);
        assertEquals("请选择商品分类", toast());
        // pickOwn chooses row 2 of the own-category picker and hands the result back to this
        // screen.
        pickOwn(add, 2);
        assertEquals("休闲零食", line(add, R.id.add_flash_product_classify));
        tap(add, R.id.add_flash_product_save);
        assertEquals("请输入规格价格", toast());
        // "90.5" is stored as "90.50", so the saved prices carry two decimals.
        type(row(skus, 0), R.id.item_add_send_price, "45.00");
        type(row(skus, 1), R.id.item_add_send_price, "90.5");
        ((CompoundButton) v(add, R.id.add_flash_product_purchasing_cb)).setChecked(true);
        tap(add, R.id.add_flash_product_save);
        assertEquals("请输入限购数量", toast());
        type(add, R.id.add_flash_product_purchasing_each, "3");
        tap(add, R.id.add_flash_product_save);
        // On success the add screen finishes, and the toast comes after.
        waitFor(add::isFinishing);
        assertEquals("已加入闪送", toast());
        // From spu 105: quickState, quickCategoryId, isDiscount and limitNum, then each sku's
        // quickPrice, all joined by spaces.
        assertEquals("1 3 false 3 45.00 90.50", vals(spu(105), "quickState", "quickCategoryId", "isDiscount", "limitNum") + " " + vals(sku(105, 0), "quickPrice") + " " + vals(sku(105, 1), "quickPrice"));
        // A second join on the same row is refused once the item is in quick delivery.
        click(row(all, 8), R.id.item_classify_right_add_flash_send);
        saw("该商品已加入闪送");

        click(row(all, 6), R.id.item_classify_right_add_flash_send);
        Activity one = next(mall).get();
        waitFor(() -> line(one, R.id.add_flash_product_name).equals("有机菠菜"));
        assertTrue(((CompoundButton) v(one, R.id.add_flash_product_have_discount)).isChecked());
        pickOwn(one, 1);
        type(row(v(one, R.id.add_flash_product_image_specifications), 0), R.id.item_add_send_price, "7.5");
        // With discount checked, the discount rate is asked for before the limit count.
        tap(one, R.id.add_flash_product_save);
        assertEquals("请输入折扣", toast());
        type(one, R.id.add_flash_product_discount, "8.8");
        type(one, R.id.add_flash_product_discount_number, "10");
        ((CompoundButton) v(one, R.id.add_flash_product_purchasing_cb)).setChecked(true);
        tap(one, R.id.add_flash_product_save);
        assertEquals("请输入限购数量", toast());
        type(one, R.id.add_flash_product_purchasing_each, "2");
        tap(one, R.id.add_flash_product_save);
        waitFor(one::isFinishing);
        // From spu 107: category 2, discount true with rate 8.8 and count 10, limit 2, and the
        // sku's price "7.5" stored as 7.50.
        assertEquals("2 true 8.8 10 2 7.50", vals(spu(107), "quickCategoryId", "isDiscount", "discount", "discountNum", "limitNum") + " " + vals(sku(107, 0), "quickPrice"));
    }

    /** Quick-delivery goods: counts, own categories on the left, their goods on the right (opened for editing), sale switched. */
    @Test
    public void quickDeliveryCountsCategoriesGoodsAndSwitchSale() {
        // quick() waits only for four tabs; the lists inside each page are polled below.
        FragmentActivity quick = quick().get();
        assertEquals(asList("全部5", "已下架1", "折扣1", "已售罄1"), tabs(quick));
        // Both quick pages use one fragment class, told apart by their pageType argument.
        Fragment all = quickPage(quick, "all");
        RecyclerView left = v(all, R.id.classify_left_recyclerview);
        // Four own categories on the left, and the right list shows the one item of the first
        // category.
        waitFor(() -> left.getAdapter().getItemCount() == 4 && count(all) == 1);
        assertEquals(asList("热销推荐", "新鲜水果", "休闲零食", "节日礼盒"), texts(left, R.id.item_classify_name));
        assertEquals(asList("原木抽纸12包"), names(all));
        // Tapping an item opens the edit screen with its own and mall categories and its single
        // sku.
        click(row(all, 0), R.id.item_home_classify_child_btn);
        Activity edit = next(quick).get();
        RecyclerView skus = v(edit, R.id.commodity_choode_specification_recyclerview);
        waitFor(() -> skus.getAdapter().getItemCount() == 1);
        assertEquals("热销推荐 纸品 ¥26.90", line(edit, R.id.commodity_edit_flash_classify, R.id.commodity_edit_mall_classify) + " " + line(row(skus, 0), R.id.tv_price));

        click(row(left, 1), R.id.item_classify_name);
        waitFor(() -> names(all).equals(asList("赣南脐橙", "云南红富士苹果")));
        // The shown price is the old price times the rate: 35.0 × 0.85 = 29.75, shown as 8.5折.
        assertEquals("¥29.75 8.5折 ¥35.0 50 上架", line(row(all, 1), R.id.item_classify_right_new_price, R.id.item_classify_right_discount,
                R.id.item_classify_right_old_price, R.id.item_classify_right_inventory, R.id.item_classify_right_shelves));
        // Switching row 1 off sets quickState of spu 102 to "2" in the data.
        click(row(all, 1), R.id.item_classify_right_shelves);
        waitFor(() -> "下架成功".equals(toast()) && line(row(all, 1), R.id.item_classify_right_shelves).equals("下架"));
        assertEquals("2", vals(spu(102), "quickState"));
        // Row 0 is switched off too; switching it back on is refused because of low stock.
        click(row(all, 0), R.id.item_classify_right_shelves);
        waitFor(() -> vals(spu(103), "quickState").equals("2") && line(row(all, 0), R.id.item_classify_right_shelves).equals("下架"));
        click(row(all, 0), R.id.item_classify_right_shelves);
        saw("商品库存不足，不能上架");

        // The off-sale page's category list loads on its own, so its count is waited for again.
        Fragment off = quickPage(quick, "unsale");
        RecyclerView offLeft = v(off, R.id.classify_left_recyclerview);
        waitFor(() -> offLeft.getAdapter().getItemCount() == 4);
        click(row(offLeft, 2), R.id.item_classify_name);
        waitFor(() -> names(off).equals(asList("手工曲奇饼干")));
        // Putting the off-sale item on sale takes it out of the off-sale list, which ends empty.
        click(row(off, 0), R.id.item_classify_right_shelves);
        waitFor(() -> "上架成功".equals(toast()) && count(off) == 0);
    }

    /** Own categories: list, add and edit with their checks, delete by swipe; the quick list shows them on return. */
    @Test
    public void ownCategoriesAddEditAndDelete() {
        // The controller is kept so that the quick screen can be resumed after its categories
        // change.
        ActivityController<FragmentActivity> quick = quick();
        // tap rather than click, since the click guard would drop a click this soon after the last
        // one.
        tap(quick.get(), R.id.classification_management);
        ActivityController<FragmentActivity> list = next(quick.get());
        RecyclerView rows = v(list.get(), R.id.flash_classify_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("新鲜水果 共2件商品", line(row(rows, 1), R.id.item_flash_classification_name, R.id.item_flash_classification_number_product));

        // Saving a new category checks the name, then the description; a duplicate name is refused
        // by the server after both are filled in.
        tap(list.get(), R.id.flash_classify_add_classify);
        Activity add = next(list.get()).get();
        tap(add, R.id.flash_classify_add_save);
        assertEquals("请输入分类名称", toast());
        type(add, R.id.flash_classify_add_name, "新鲜水果");
        tap(add, R.id.flash_classify_add_save);
        assertEquals("请输入分类描述", toast());
        type(add, R.id.flash_classify_add_describe, "进口的零食");
        type(add, R.id.flash_classify_add_sorting, "5");
        tap(add, R.id.flash_classify_add_save);
        saw("分类名称已存在");
        type(add, R.id.flash_classify_add_name, "进口零食");
        tap(add, R.id.flash_classify_add_save);
        waitFor(add::isFinishing);
        // The list reloads on resume, shown by the count going from 4 to 5.
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // The new category is listed last, with zero goods.
        assertEquals("进口零食 共0件商品", line(row(rows, 4), R.id.item_flash_classification_name, R.id.item_flash_classification_number_product));

        // Row 3's edit screen is prefilled with name, sorting 4 and the switch off.
        click(row(rows, 3), R.id.item_flash_classification_edit);
        Activity edit = next(list.get()).get();
        CompoundButton on = v(edit, R.id.flash_classify_add_condition);
        assertEquals("节日礼盒 4 false", line(edit, R.id.flash_classify_add_name, R.id.flash_classify_add_sorting) + " " + on.isChecked());
        // Sorting 0 moves that category to the top after reload, while its status stays "0".
        type(edit, R.id.flash_classify_add_sorting, "0");
        tap(edit, R.id.flash_classify_add_save);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        list.pause().resume();
        waitFor(() -> texts(rows, R.id.item_flash_classification_name).indexOf("节日礼盒") == 0);
        assertEquals("0", vals(own(4), "shopCategotyStatus"));
        // Turning the switch on and saving sets shopCategotyStatus of category 4 to "1".
        click(row(rows, 0), R.id.item_flash_classification_edit);
        Activity again = next(list.get()).get();
        ((CompoundButton) v(again, R.id.flash_classify_add_condition)).setChecked(true);
        tap(again, R.id.flash_classify_add_save);
        waitFor(again::isFinishing);
        assertEquals("1", vals(own(4), "shopCategotyStatus"));

        // A category that still holds goods cannot be deleted; the top row, category 4, holds none
        // and is removed from list and data.
        click(row(rows, 2), R.id.tv_delete);
        saw("该分类下还有商品，不能删除");
        click(row(rows, 0), R.id.tv_delete);
        waitFor(() -> "删除成功".equals(toast()) && rows.getAdapter().getItemCount() == 4);
        assertNull(own(4));

        // Closing the list and resuming the quick screen makes it reload its left list, which now
        // includes the added category.
        list.pause().stop().destroy();
        quick.pause().resume();
        waitFor(() -> quickPage(quick.get(), "all") != null && texts(v(quickPage(quick.get(), "all"), R.id.classify_left_recyclerview), R.id.item_classify_name).contains("进口零食"));
    }

    /** An existing mall goods item: shown, its mall category (three levels), freight template and a sku changed, a sku added, saved. */
    @Test
    public void editGoodsPicksMallCategoryFreightAndSkusThenSaves() {
        FragmentActivity mall = mall();
        // All 13 rows are loaded first, so that row 11 exists.
        pull(page(mall, 0));
        waitFor(() -> count(page(mall, 0)) == 13);
        // Opening an existing item shows its name, mall category, freight template, attribute and
        // sku.
        click(row(page(mall, 0), 11), R.id.item_home_classify_child_btn);
        Activity edit = next(mall).get();
        RecyclerView skus = v(edit, R.id.commodity_choode_specification_recyclerview);
        waitFor(() -> skus.getAdapter().getItemCount() == 1);
        assertEquals("云南红富士苹果 苹果 普通快递 重量 ¥39.90 5斤 库存50", line(edit, R.id.commodity_management_name, R.id.commodity_edit_mall_classify,
                R.id.commodity_freight, R.id.commodity_attribute_textview) + " " + line(row(skus, 0), R.id.tv_price, R.id.tv_speccification, R.id.tv_inventory));
        // The quick-delivery section is hidden when opened from the mall screen; it is visible
        // when opened from the quick screen below.
        assertEquals(View.GONE, v(edit, R.id.commodity_edit_flash_linear).getVisibility());

        click(edit, R.id.commodity_edit_mall_classify);
        // Top row 1, no middle row, right row 1, then confirm.
        pickMall(edit, 1, -1, 1);
        assertEquals("柑橘", line(edit, R.id.commodity_edit_mall_classify));
        click(edit, R.id.commodity_freight);
        Dialog freight = ShadowDialog.getLatestDialog();
        RecyclerView templates = v(freight, R.id.ll_addView);
        // The freight dialog lists 12 templates; row 1 is picked and confirmed.
        waitFor(() -> templates.getAdapter().getItemCount() == 12);
        click(row(templates, 1), R.id.item_classify_name);
        click(freight, R.id.window_attribute_save);
        assertEquals("生鲜冷链", line(edit, R.id.commodity_freight));

        // Tapping the sku opens its spec screen prefilled; the changed price and stock come back
        // through returnResult.
        click(row(skus, 0), R.id.item_home_classify_child_btn);
        Activity spec = next(edit).get();
        assertEquals("5斤 39.90", line(spec, R.id.item_order_add_foot_attribute_input, R.id.product_specifications_mall_price));
        type(spec, R.id.product_specifications_mall_price, "42.00");
        type(spec, R.id.product_specifications_inventory, "45");
        returnResult(spec, edit);
        // A new sku is checked for its weight first, then its mall price.
        click(edit, R.id.commodity_choode_specification);
        spec = next(edit).get();
        click(spec, R.id.product_specifications_save);
        assertEquals("请输入重量", toast());
        type(spec, R.id.item_order_add_foot_attribute_input, "10斤");
        type(spec, R.id.product_specifications_inventory, "12");
        click(spec, R.id.product_specifications_save);
        assertEquals("请输入商城价", toast());
        type(spec, R.id.product_specifications_mall_price, "75");
        returnResult(spec, edit);
        // The edited sku and the added one both show in the list, in that order.
        assertEquals(asList("库存45", "库存12"), texts(skus, R.id.tv_inventory));

        tap(edit, R.id.commodity_save);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());
        // Saved values of spu 102: mall category 212, template 2, the first sku at 42.00 and stock
        // 45, and the new sku at 10斤 and 75.00.
        assertEquals("212 2 42.00 45 10斤 75.00", vals(spu(102), "mallCategoryId", "spuFreightTemplate") + " " + vals(sku(102, 0), "mallPrice", "skuStore")
                + " " + vals(sku(102, 1), "spuPropertyValue", "mallPrice"));
        // The added sku gets an id above 1131 from the server rather than keeping none.
        assertTrue(sku(102, 1).get("skuId").getAsInt() > 1131);
    }

    /** A new goods item from the quick-delivery screen: each missing part named in turn, then saved into the quick list, off sale. */
    @Test
    public void newQuickGoodsChecksEachPartThenSaves() {
        // A new item started from the quick screen shows the quick-delivery section.
        ActivityController<FragmentActivity> quick = quick();
        tap(quick.get(), R.id.new_management);
        Activity edit = next(quick.get()).get();
        assertEquals(View.VISIBLE, v(edit, R.id.commodity_edit_flash_linear).getVisibility());
        // Each save names the next missing part: name, main image, mall category, own category,
        // specs.
        tap(edit, R.id.commodity_save);
        assertEquals("请输入商品名称", toast());
        type(edit, R.id.commodity_management_name, "竹浆卷纸");
        tap(edit, R.id.commodity_save);
        assertEquals("请上传商品主图", toast());
        // The upload button opens a dialog whose second option starts a picker for result.
        click(v(edit, R.id.tv_phoneView_main), R.id.tv_upload);
        ((ViewGroup) v(ShadowDialog.getLatestDialog(), R.id.ll_bottom_list)).getChildAt(1).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-intent queue; it is taken here so a later
        // next() does not build the picker.
        shadowOf(edit).getNextStartedActivity();
        Uri image = Uri.parse("content://media/external/images/7");
        // The content resolver serves three bytes for that URI, so reading the picked image
        // succeeds.
        shadowOf(edit.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The main-image view gains a second child once the image is in.
        waitFor(() -> ((ViewGroup) v(edit, R.id.tv_phoneView_main)).getChildCount() == 2);
        tap(edit, R.id.commodity_save);
        assertEquals("请选择商城分类", toast());
        click(edit, R.id.commodity_edit_mall_classify);
        // Top row 2 and middle row 1, with no right row.
        pickMall(edit, 2, 1, -1);
        tap(edit, R.id.commodity_save);
        assertEquals("请选择店铺分类", toast());
        // No add_flash_product_classify view here, so pickOwn opens the picker from the edit
        // screen's own-category field.
        pickOwn(edit, 0);
        tap(edit, R.id.commodity_save);
        assertEquals("请添加规格", toast());
        // Specs are refused until an attribute has been named through the attribute dialog.
        click(edit, R.id.commodity_choode_specification);
        assertEquals("请先添加属性", toast());
        click(edit, R.id.commodity_choode_attribute_add);
        Dialog attributes = ShadowDialog.getLatestDialog();
        type(attributes, R.id.item_order_add_foot_attribute_input, "规格");
        click(attributes, R.id.window_attribute_save);
        assertEquals("规格", line(edit, R.id.commodity_attribute_textview));
        click(edit, R.id.commodity_choode_specification);
        Activity spec = next(edit).get();
        type(spec, R.id.item_order_add_foot_attribute_input, "4层10卷");
        type(spec, R.id.product_specifications_mall_price, "32");
        type(spec, R.id.product_specifications_inventory, "80");
        // Opened from the quick screen, the spec screen also requires the quick-delivery price.
        click(spec, R.id.product_specifications_save);
        assertEquals("请输入闪送价", toast());
        type(spec, R.id.product_specifications_price, "29.9");
        returnResult(spec, edit);
        click(edit, R.id.commodity_specification_parameter_edittext);
        Dialog text = ShadowDialog.getLatestDialog();
        // The spec text dialog refuses an empty text; the packaging dialog is filled the same way.
        click(text, R.id.window_attribute_save);
        assertEquals("请输入规格参数", toast());
        type(text, R.id.window_refund_reason, "<p>每卷200节</p>");
        click(text, R.id.window_attribute_save);
        click(edit, R.id.commodity_packaging_after_sale_edittext);
        type(ShadowDialog.getLatestDialog(), R.id.window_refund_reason, "<p>整箱发货</p>");
        click(ShadowDialog.getLatestDialog(), R.id.window_attribute_save);
        tap(edit, R.id.commodity_save);
        assertEquals("请选择运费模板", toast());
        click(edit, R.id.commodity_freight);
        Dialog freight = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) v(freight, R.id.ll_addView)).getAdapter().getItemCount() == 12);
        // Confirming without picking a row still saves a template, stored as 1.
        click(freight, R.id.window_attribute_save);
        tap(edit, R.id.commodity_save);
        waitFor(edit::isFinishing);
        // The new spu 114 is saved off shelf (spuSaleState 0, quickState 2), and the price 29.9 is
        // stored as 29.90.
        assertEquals("竹浆卷纸 32 1 0 2 <p>每卷200节</p> <p>整箱发货</p> 1 29.90 80", vals(spu(114), "spuTitle", "mallCategoryId", "quickCategoryId", "spuSaleState",
                "quickState", "spuSpec", "spuPackaging", "spuFreightTemplate") + " " + vals(sku(114, 0), "quickPrice", "skuStore"));
        assertTrue(vals(spu(114), "spuMainImg").matches("/upload/goods/\\w+\\.jpg"));
        // Resuming reloads the counts: 6 in all and 2 off sale, with the new item listed first.
        quick.pause().resume();
        waitFor(() -> tabs(quick.get()).equals(asList("全部6", "已下架2", "折扣1", "已售罄1")));
        waitFor(() -> quickPage(quick.get(), "all") != null && names(quickPage(quick.get(), "all")).equals(asList("竹浆卷纸", "原木抽纸12包")));
    }

    // ---- helpers

    private HomeShopFragment shop() {
        // Null until the fragment is attached; the wait in openShopTab relies on that.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeShopFragment) return (HomeShopFragment) f;
        }
        return null;
    }

    /** Taps the shop grid's entry and starts the screen it opens. */
    private ActivityController<FragmentActivity> entry(int i) {
        // The grid rows are 0 for mall goods and 1 for quick-delivery goods.
        click(row(v(shop(), R.id.home_shop_recyclerview), i), R.id.item_home_classify_child_btn);
        return next(main);
    }

    /** The mall goods screen, its first page loaded. */
    private FragmentActivity mall() {
        // Waits for four tabs and the first page of ten, so every mall test starts from the same
        // loaded state.
        FragmentActivity mall = entry(0).get();
        waitFor(() -> tabs(mall).size() == 4 && count(page(mall, 0)) == 10);
        return mall;
    }

    /**
     * Returns the controller, not the activity, so tests can pause and resume the screen.
     */
    private ActivityController<FragmentActivity> quick() {
        ActivityController<FragmentActivity> quick = entry(1);
        waitFor(() -> tabs(quick.get()).size() == 4);
        return quick;
    }

    /**
     * Polls until an intent is queued, takes it, builds the activity class named in it with that
     * intent, and runs setup so the result is resumed; an unknown class fails the test.
     */
    @SuppressWarnings("unchecked")
    private static ActivityController<FragmentActivity> next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<FragmentActivity>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the screen started for a result and hands that result to its caller. */
    private static void returnResult(Activity picked, Activity caller) {
        // The spec screen has a save button and the mall category picker has a confirm button;
        // whichever exists is clicked, and then the caller's pending for-result intent receives
        // the picked screen's code and data.
        View save = picked.findViewById(R.id.product_specifications_save);
        (save != null ? save : picked.findViewById(R.id.mall_classify_makesure)).performClick();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
    }

    /** Picks the own category at that row in the picker the category field opens (result 97). */
    private static void pickOwn(Activity caller, int at) {
        // The add screen and the edit screen name their own-category field differently, so the one
        // present is used.
        click(caller, caller.findViewById(R.id.add_flash_product_classify) != null ? R.id.add_flash_product_classify : R.id.commodity_edit_flash_classify);
        Activity picker = next(caller).get();
        // Opened as a picker, the list hides its add button and each row's delete.
        assertEquals(View.GONE, v(picker, R.id.flash_classify_add_classify).getVisibility());
        RecyclerView rows = v(picker, R.id.flash_classify_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, v(row(rows, at), R.id.tv_delete).getVisibility());
        click(row(rows, at), R.id.item_home_classify_child_btn);
        // Selecting a row sets the picker's result, which is handed straight to the caller's
        // pending request.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** In the mall category picker: the top, middle (-1: none) and right (-1: none) rows tapped, then confirmed (result 98). */
    private static void pickMall(Activity caller, int top, int middle, int right) {
        Activity picker = next(caller).get();
        RecyclerView[] columns = {v(picker, R.id.mall_classify_left), v(picker, R.id.mall_classify_middle), v(picker, R.id.mall_classify_right)};
        waitFor(() -> columns[0].getAdapter().getItemCount() == 3);
        // Before any tap, the middle and right columns already show children of the first top row;
        // the two lists print through List.toString.
        assertEquals("[休闲零食, 酒水饮料][坚果炒货, 饼干糕点]", texts(columns[1], R.id.item_classify_name) + "" + texts(columns[2], R.id.item_classify_name));
        int[] at = {top, middle, right};
        for (int i = 0; i < 3; i++) {
            // tap advances the clock each time, so taps in a row are not dropped by the click
            // guard.
            if (at[i] >= 0) tap(row(columns[i], at[i]), R.id.item_classify_name);
        }
        // One more second, because returnResult clicks confirm without the clock advance.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        returnResult(picker, caller);
    }

    private static void search(Activity a, String keys) {
        TextView search = v(a, R.id.fl_auto_search);
        search.setText(keys);
        // The search runs from the editor action, not from text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns an empty list while the tab layout is absent, so waits on its size do not throw.
     */
    private static List<String> tabs(FragmentActivity a) {
        List<String> out = new ArrayList<>();
        TabLayout t = a.findViewById(R.id.spell_group_tab);
        for (int i = 0; t != null && i < t.getTabCount(); i++) out.add(String.valueOf(t.getTabAt(i).getText()));
        return out;
    }

    /**
     * Exact class match, so each index finds only its own tab; null while the fragment is not yet
     * added.
     */
    private static Fragment page(FragmentActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == MALL[tab]) return f;
        }
        return null;
    }

    private static Fragment quickPage(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so callers get only a page whose views can be
            // searched.
            if (f instanceof CommodityManagementClassifyFragment && type.equals(f.getArguments().getString("pageType")) && f.getView() != null) return f;
        }
        return null;
    }

    private static int count(Fragment f) {
        // Zero while the fragment or its view is missing, so polls keep waiting instead of
        // throwing.
        return f == null || f.getView() == null ? 0 : ((RecyclerView) v(f, R.id.classify_right_recyclerview)).getAdapter().getItemCount();
    }

    private static List<String> names(Fragment f) {
        // An empty list when there are no rows, so equality waits compare cleanly.
        return count(f) == 0 ? new ArrayList<>() : texts(v(f, R.id.classify_right_recyclerview), R.id.item_classify_right_name);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // One text per adapter item, each read from the row TestSupport.row returns for that
        // position.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(line(row(rv, i), id));
        return out;
    }

    private static View row(Fragment f, int i) {
        return row(v(f, R.id.classify_right_recyclerview), i);
    }

    private static View row(RecyclerView rv, int i) {
        return TestSupport.row(rv, i);
    }

    /** The view of that id in an activity, dialog, fragment or view. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T v(Object in, int id) {
        // Chooses how to search by the container's type; a fragment must already have its view.
        return (T) (in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id)
                : in instanceof Fragment ? ((Fragment) in).getView().findViewById(id) : ((View) in).findViewById(id));
    }

    private static void click(Object in, int id) {
        v(in, id).performClick();
    }

    /** A click past the app's double-click guard. */
    private static void tap(Object in, int id) {
        // One second is enough for the click guard to accept the following click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(in, id);
    }

    private static void type(Object in, int id, String text) {
        ((TextView) v(in, id)).setText(text);
    }

    /** The texts of those views, joined by spaces. */
    private static String line(Object in, int... ids) {
        StringBuilder b = new StringBuilder();
        // A space goes before every text but the first, so one id gives its bare text.
        for (int id : ids) b.append(b.length() == 0 ? "" : " ").append(((TextView) v(in, id)).getText());
        return b.toString();
    }

    private static String toast() {
        // Text of the latest toast shown, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void saw(String toast) {
        // Waits until that toast appears, for toasts that follow a request.
        waitFor(() -> toast.equals(toast()));
    }

    /** Pulls the goods list up at its end, to load more. */
    private static void pull(Fragment f) {
        // Scrolls to the last row, waits until it cannot scroll further, then drags up by 400 to
        // trigger loading the next page.
        RecyclerView content = v(f, R.id.classify_right_recyclerview);
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        waitFor(() -> !content.canScrollVertically(1));
        TestSupport.drag(v(f, R.id.smartrefreshlayout), -400);
    }

    private static JsonObject find(String list, String key, int id) {
        // A linear search of the goods section's array by an integer key; returns null when none
        // matches, which the delete checks rely on.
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

    private static JsonObject sku(int spuId, int i) {
        // The i-th entry of that spu's skus array; fails if the spu is missing.
        return spu(spuId).getAsJsonArray("skus").get(i).getAsJsonObject();
    }

    /** The stand-in's values of those keys, joined by spaces. */
    private static String vals(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        // getAsString turns numbers and booleans into text, so several fields compare as one line.
        for (String k : keys) b.append(b.length() == 0 ? "" : " ").append(o.get(k).getAsString());
        return b.toString();
    }
}
