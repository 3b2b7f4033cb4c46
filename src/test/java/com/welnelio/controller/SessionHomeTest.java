/*
 * Drives MainActivity through Robolectric after logging in as numbered roles, checking the tab
 * bar, each role's task tiles and work menu, the stock figures block and the product-order counts
 * against the figures the server answers with. Most tests start from home, which wipes stored
 * preferences and earlier started intents before logging in, so the intent popped after a tap
 * belongs to that tap. Each click is followed at once by popping the next started intent, so
 * clicks and checks must stay paired in order. Expected dates and some figures are worked out from
 * today's calendar through month.
 */
package com.welnelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.welnelio.controller.activity.CaseListActivity;
import com.welnelio.controller.activity.MainActivity;
import com.welnelio.controller.activity.agent.DingDanActivity;
import com.welnelio.controller.activity.agent.JinCunXiaoActivity;
import com.welnelio.controller.fragment.HomeFragment;
import com.welnelio.controller.fragment.MineFragment;
import com.welnelio.controller.fragment.NoteFragment;
import com.welnelio.controller.utils.MSharePreferenceUtil.PreferenceKey;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** MainActivity's tabs and the home of every role. */
public class SessionHomeTest extends AppTest {

    /** The tab bar shows one fragment at a time. */
    @Test
    public void tabsSwitchBetweenHomeStatisticsAndProfile() {
        MainActivity main = loginAs("600000");
        // Each tab tap is followed by assertShown, which idles the main looper first, so the
        // fragment transaction has run before visibility is read.
        click(main.findViewById(R.id.tab_note));
        assertShown(main, NoteFragment.class);
        assertTrue(main.findViewById(R.id.tab_note).isSelected());
        click(main.findViewById(R.id.tab_mine));
        assertShown(main, MineFragment.class);
        assertEquals("孙丽", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        click(main.findViewById(R.id.tab_home));
        assertShown(main, HomeFragment.class);
        // Going back home clears the mine tab's selected state, so selection follows the last tap
        // rather than piling up.
        assertFalse(main.findViewById(R.id.tab_mine).isSelected());
    }

    /** Each role's tiles count the stand-in's cases and open CaseListActivity with their homeStatus. */
    @Test
    public void taskTilesOfEveryRoleCountCasesAndOpenTheirQueue() {
        // Each string is "label count homeStatus" as tiles parses it, in tile order; "待确认 7 2"
        // means the second tile reads 待确认 with count 7 and opens CaseListActivity with homeStatus
        // 2.
        tiles("200000", "待处理 1 1", "待确认 7 2", "已完成 2 3", "全部病例 10 4");
        tiles("300000", "待确认 2 1", "医生待确认 1 2", "待出方案 1 6", "待发/收货 1 4");
        tiles("400000", "待通过 2 1", "待出方案 2 2", "医生待确认 1 3", "待发/收货 2 7");
        // Role 500000 has seven tiles whose homeStatus values do not follow tile order, so each
        // tap's status is checked per tile rather than derived from its position.
        tiles("500000", "待通过 2 1", "待出方案 2 2", "待拒绝 1 7", "被驳回 1 3", "复诊到期 1 4", "终诊 1 5", "售后审核 2 6");
        tiles("600000", "待确认 2 1", "经销商待确认 3 2", "待发货 2 3", "待收货 1 4");
        tiles("700000", "待发货 2 1", "待收货 1 2", "全部病例 20 3");
    }

    /** Every role's menu comes from the stand-in, and each item opens its screen. */
    @Test
    public void menuOfEveryRoleOpensItsScreens() {
        Map<String, String> screens = new HashMap<>();
        // Each entry is a menu title and a class suffix split on the single space; titles contain
        // no spaces, so the split gives exactly two parts.
        String[] table = {"诊所管理 ClinicManagerActivity", "患者管理 PatientManagerActivity", "医生管理 DoctorManagerActivity",
                "病例转移 CaseTransferActivity", "助理管理 ZhuliActivity", "流向管理 agent.LiuXiangActivity",
                "对账管理 agent.DuiZhangCenterActivity", "订货单管理 agent.DingHuoDanActivity", "订单管理 agent.DingDanActivity",
                "未绑定诊所 agent.UnBandClinicActivity", "销售列表 agent.SaleListActivity", "审核管理 business.BCheckActivity",
                "开户管理 business.OpenAccountActivity", "经销商管理 .AgentListActivity", "肌训患者 center.JiXunActivity",
                "销售管理 business.SaleManagerActivity", "换货管理 agent.ExchangeManagerActivity", "Q&A管理 center.QAActivity"};
        for (String row : table) {
            String[] kv = row.split(" ");
            // A suffix starting with a dot sits directly under com.welnelio.controller
            // (".AgentListActivity" becomes com.welnelio.controller.AgentListActivity); any other
            // goes under the activity package ("agent.LiuXiangActivity" becomes
            // com.welnelio.controller.activity.agent.LiuXiangActivity).
            screens.put(kv[0], kv[1].startsWith(".") ? "com.welnelio.controller" + kv[1]
                    : "com.welnelio.controller.activity." + kv[1]);
        }
        // Role 400000 is left out of this loop, so its menu is not checked here.
        for (String role : new String[]{"200000", "300000", "500000", "600000", "700000"}) {
            MainActivity main = home(role);
            RecyclerView menu = main.findViewById(R.id.mywork_listview);
            // A child count above zero means at least one row has been bound, so the menu answer
            // has arrived.
            waitFor("menu of " + role, () -> menu.getChildCount() > 0);
            List<String> titles = texts(menu);
            // Every listed role must have at least five menu entries; the failure message carries
            // the role and the titles read.
            assertTrue(role + " " + titles, titles.size() >= 5);
            // Loops over the adapter's count rather than the visible children, letting item scroll
            // each row into view before it is read.
            for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
                View item = item(menu, i);
                String title = ((TextView) item.findViewById(R.id.tv_tag)).getText().toString();
                click(item);
                // getNextStartedActivity pops the oldest recorded start, so each click is matched
                // with its own intent.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // For 700000 the 患者管理 entry opens CaseListActivity with homeStatus equal to its
                // menu position plus one (position 0 gives 1) instead of the class in the table.
                if ("700000".equals(role) && "患者管理".equals(title)) {
                    assertEquals(CaseListActivity.class.getName(), next.getComponent().getClassName());
                    assertEquals(i + 1, next.getIntExtra("homeStatus", 0));
                } else {
                    assertEquals(role + " " + title, screens.get(title), next.getComponent().getClassName());
                }
                // Only for 600000 is the 换货管理 item's count checked, and it must read "1".
                if ("换货管理".equals(title) && "600000".equals(role)) {
                    assertEquals("1", ((TextView) item.findViewById(R.id.tv_count)).getText().toString());
                }
            }
            RecyclerView always = main.findViewById(R.id.always_listview);
            // Each role's always list holds exactly one item; only 200000's is tapped, and it must
            // open the same class as the 诊所管理 menu entry.
            assertEquals(1, always.getAdapter().getItemCount());
            if ("200000".equals(role)) {
                click(always.findViewHolderForAdapterPosition(0).itemView);
                assertEquals(screens.get("诊所管理"), startedIntent(android.app.Activity.class, true));
            }
        }
    }

    /** Product tabs and the month picker change the stock figures; each figure opens JinCunXiaoActivity. */
    @Test
    public void stockFiguresFollowProductAndMonthAndOpenTheirList() {
        MainActivity main = loginAs("300000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_jincunxiao).getVisibility());
        assertEquals(month(0), figure(main, R.id.tv_date));
        // The ternary sits inside equals: tv_jinhuoliang must read "5" when yesterday falls in the
        // current month and "0" otherwise, so on the first day of a month the expected figure is
        // "0".
        waitFor("product 2 figures", () -> figure(main, R.id.tv_jinhuoliang).equals(month(-1).equals(month(0)) ? "5" : "0"));
        assertEquals("4", figure(main, R.id.tv_yuliang));

        TextView first = main.findViewById(R.id.tv_xiaoyanhe);
        assertEquals("the product shown first reads white on the block", Color.WHITE, first.getCurrentTextColor());
        assertBehind(main.findViewById(R.id.iv_select_agent), first);
        click(main.findViewById(R.id.tv_duduzui));
        // Tapping tv_duduzui switches to product 1, whose tv_yuliang figure is "14".
        waitFor("product 1 figures", () -> figure(main, R.id.tv_yuliang).equals("14"));
        assertEquals(List.of("嘟嘟嘴", "小颜盒", "塑贝美"), texts(main.findViewById(R.id.layout_jincunxiao_tab)));
        TextView dudu = main.findViewById(R.id.tv_duduzui);
        // The selected tab's text turns white only once its slide has run, so the check waits
        // instead of asserting at once.
        waitFor("the tab's slide", () -> dudu.getCurrentTextColor() == Color.WHITE);
        assertBehind(main.findViewById(R.id.iv_select_agent), dudu);
        String picked = month(-20);
        click(main.findViewById(R.id.layout_date));
        // The date layout shows a DatePicker dialog; the test sets its wheels directly and presses
        // OK instead of scrolling them.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        DateEntity date = new DateEntity();
        // picked is "yyyy-MM", so substring(0, 4) is the year and substring(5) the two-digit
        // month, which parseInt turns from e.g. "07" into 7.
        date.setYear(Integer.parseInt(picked.substring(0, 4)));
        date.setMonth(Integer.parseInt(picked.substring(5)));
        picker.getWheelLayout().setDefaultValue(date);
        click(picker.getOkView());
        assertEquals(picked, figure(main, R.id.tv_date));
        // Adds 4 when the day ten days back lies in the picked month and 2 when the day five days
        // back does, with picked being twenty days back; if today is the 25th all three share a
        // month and sold is 6, while on the 12th picked is last month and both other days are this
        // month, so sold is 0.
        int sold = (month(-10).equals(picked) ? 4 : 0) + (month(-5).equals(picked) ? 2 : 0);
        waitFor("figures of " + picked, () -> figure(main, R.id.tv_jinhuoliang).equals("20")
                && figure(main, R.id.tv_chuhuoliang).equals(String.valueOf(sold)));

        // Cell positions map to saleType 1, 2 and 3; productType stays "1" because product 1 was
        // selected by the tab tap above.
        int[] cells = {R.id.layout_all, R.id.layout_chuhuoliang, R.id.layout_shengyu};
        for (int i = 0; i < cells.length; i++) {
            click(main.findViewById(cells[i]));
            Intent list = startedIntent(JinCunXiaoActivity.class);
            assertEquals("1", list.getStringExtra("productType"));
            // searchTime is read as a CharSequence extra and turned into a String so it compares
            // with the picked month.
            assertEquals(picked, String.valueOf(list.getCharSequenceExtra("searchTime")));
            assertEquals(i + 1, list.getIntExtra("saleType", 0));
        }

        // A fresh home for 400000, whose block is titled 我的数据 and offers the same product tabs.
        MainActivity sale = home("400000");
        assertEquals("我的数据", figure(sale, R.id.handle_title));
        click(sale.findViewById(R.id.tv_subeimei));
        // Product 3 reads tv_yuliang "0" for this role; switching back to product 1 shows "14"
        // again.
        waitFor("sales' product 3 figures", () -> figure(sale, R.id.tv_yuliang).equals("0"));
        click(sale.findViewById(R.id.tv_duduzui));
        waitFor("sales' product 1 figures", () -> figure(sale, R.id.tv_yuliang).equals("14"));
    }

    /** The business and factory product-order counts open DingDanActivity for their product. */
    @Test
    public void productOrderCountsOpenTheOrdersOfTheirProduct() {
        MainActivity business = loginAs("600000");
        // Waits for the last count, tv_count_jiaobu, then joins all four into one string so a
        // mismatch shows every value.
        waitFor("business counts", () -> figure(business, R.id.tv_count_jiaobu).equals("1"));
        assertEquals("0 1 0 1", figure(business, R.id.tv_count_duduzui) + " " + figure(business, R.id.tv_count_xiaoyanhe)
                + " " + figure(business, R.id.tv_count_subeimei) + " " + figure(business, R.id.tv_count_jiaobu));
        int[] products = {R.id.tv_duduzui_handle, R.id.tv_xiaoyanhe_handle, R.id.tv_subeimei_handle, R.id.tv_jiaobu_handle};
        assertEquals("嘟嘟嘴 小颜盒 塑贝美 胶布", figure(business, products[0]) + " " + figure(business, products[1])
                + " " + figure(business, products[2]) + " " + figure(business, products[3]));
        // Each product label opens DingDanActivity with productType equal to its position plus
        // one, from 嘟嘟嘴 "1" to 胶布 "4".
        for (int i = 0; i < products.length; i++) {
            click(business.findViewById(products[i]));
            assertEquals(String.valueOf(i + 1), startedIntent(DingDanActivity.class).getStringExtra("productType"));
        }
        MainActivity factory = home("700000");
        // For 700000 the block's label differs and only product 3 has a count, so only that tap is
        // checked.
        assertEquals("产品订单待发货", figure(factory, R.id.tv_product_handle));
        waitFor("factory counts", () -> figure(factory, R.id.tv_count_subeimei).equals("1"));
        assertEquals("0 0 1 0", figure(factory, R.id.tv_count_duduzui) + " " + figure(factory, R.id.tv_count_xiaoyanhe)
                + " " + figure(factory, R.id.tv_count_subeimei) + " " + figure(factory, R.id.tv_count_jiaobu));
        click(factory.findViewById(R.id.tv_subeimei_handle));
        assertEquals("3", startedIntent(DingDanActivity.class).getStringExtra("productType"));
    }

    // ---- helpers ----

    /** Starts the app afresh (no stored token or consent) and logs in as the role. */
    static MainActivity home(String role) {
        // commit writes synchronously, so loginAs reads no stored token or consent; drain then
        // drops starts from earlier screens so later checks see only new ones.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKey.PREFERENCENAME, 0).edit().clear().commit();
        drain();
        return loginAs(role);
    }

    /** Forgets the activities started so far. */
    static void drain() {
        // Each call pops one recorded start; the loop ends at the first null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Each tile "label count homeStatus" in order; a tap opens CaseListActivity with that homeStatus. */
    private static void tiles(String role, String... expected) {
        MainActivity main = home(role);
        RecyclerView tiles = main.findViewById(R.id.handle_listview);
        // Waiting for an exact count turns a missing or extra tile into a timed-out wait naming
        // the role.
        waitFor(role + " tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == expected.length);
        for (int i = 0; i < expected.length; i++) {
            View tile = item(tiles, i);
            // Parts are label, count and homeStatus; labels have no spaces, so the split gives
            // three parts.
            String[] e = expected[i].split(" ");
            assertEquals(role, e[0] + " " + e[1], ((TextView) tile.findViewById(R.id.tv_tag)).getText() + " "
                    + ((TextView) tile.findViewById(R.id.tv_count)).getText());
            click(tile);
            // homeStatus falls back to 0 when the extra is absent, and every expected status is at
            // least 1, so a missing extra fails.
            assertEquals(role + " " + e[0], Integer.parseInt(e[2]), startedIntent(CaseListActivity.class).getIntExtra("homeStatus", 0));
        }
    }

    /**
     * Gives the class name of the next recorded started activity.
     */
    private static String startedIntent(Class<?> any, boolean className) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Row i of a list, scrolled into view. */
    static View item(RecyclerView list, int i) {
        // scrollToPosition only asks for a scroll; the wait lets layout run until position i has a
        // bound view holder.
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Each fragment must be visible exactly when it is of the expected type, so every
            // other one must be hidden; its simple name labels a failure.
            assertEquals(f.getClass().getSimpleName(), type.isInstance(f), f.isVisible());
        }
    }

    static String figure(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** yyyy-MM of today moved by some days. */
    static String month(int days) {
        Calendar c = Calendar.getInstance();
        // Moving by days rather than months lets tests ask which month a nearby day falls in, e.g.
        // month(-1) differs from month(0) only on the first of a month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }
}
