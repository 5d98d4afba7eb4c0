package com.zenravex.qipa;

import com.mellerel.util.SdkRManager;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=SdkRManager.res_Id("activity_horizontal_margin","dimen");
        public static final int activity_vertical_margin=SdkRManager.res_Id("activity_vertical_margin","dimen");
    }
    public static final class drawable {
        public static final int main_bg=SdkRManager.res_Id("main_bg","drawable");
        //应用的icon图标
        public static final int ic_launcher=SdkRManager.res_Id("ic_launcher","drawable");
        public static final int change_account=SdkRManager.res_Id("change_account","drawable");
        //背景图片
        public static final int bg_name=SdkRManager.res_Id("bg_name","drawable");
        //背景图片
        public static final int bg_number=SdkRManager.res_Id("bg_number","drawable");
        //用户登录界面登录按钮
        public static final int btn_login=SdkRManager.res_Id("btn_login","drawable");
        public static final int coin=SdkRManager.res_Id("coin","drawable");
        //logo图片
        public static final int footerlogo=SdkRManager.res_Id("footerlogo","drawable");
        //欢迎界面的主logo
        public static final int mainlogo=SdkRManager.res_Id("mainlogo","drawable");
        public static final int pay=SdkRManager.res_Id("pay","drawable");
        public static final int pay100g=SdkRManager.res_Id("pay100g","drawable");
        public static final int portrait=SdkRManager.res_Id("portrait","drawable");
        public static final int prompt=SdkRManager.res_Id("prompt","drawable");
        public static final int recharge=SdkRManager.res_Id("recharge","drawable");
        public static final int recharge100g=SdkRManager.res_Id("recharge100g","drawable");
        public static final int logout=SdkRManager.res_Id("logout","drawable");
        public static final int login=SdkRManager.res_Id("login","drawable");

        public static final int sfonlie_splash_image_0 = SdkRManager.res_Id("sfonlie_splash_image_0", "drawable");
        public static final int sfonlie_splash_image_1 = SdkRManager.res_Id("sfonlie_splash_image_1", "drawable");
        public static final int sfonlie_splash_image_2 = SdkRManager.res_Id("sfonlie_splash_image_2", "drawable");
    }
    public static final class id {
        public static final int logout_button=SdkRManager.res_Id("logout_button","id");
        public static final int login_button=SdkRManager.res_Id("login_button","id");
        public static final int pay_button=SdkRManager.res_Id("pay_button","id");
        public static final int sf_account_pic=SdkRManager.res_Id("sf_account_pic", "id");//账号图片
        public static final int sf_accountname=SdkRManager.res_Id("sf_accountname", "id");//用户名框
        public static final int sf_changeaccount=SdkRManager.res_Id("sf_changeaccount", "id");//切换用户按钮
        public static final int sf_account=SdkRManager.res_Id("sf_account", "id");//登录
        public static final int main_viewpager=SdkRManager.res_Id("main_viewpager", "id");//图片容器
        public static final int confirm=SdkRManager.res_Id("confirm", "id");//用来提示信息的确定按钮
        public static final int cancel=SdkRManager.res_Id("cancel", "id");//用来提示信息的取消按钮
        public static final int game_info=SdkRManager.res_Id("game_info", "id");
        public static final int btn_layout=SdkRManager.res_Id("btn_layout", "id");
        public static final int btn_account_login=SdkRManager.res_Id("btn_account_login", "id");//账号登录界面的登录键
        public static final int out_game=SdkRManager.res_Id("out_game", "id");
        public static final int in_game=SdkRManager.res_Id("in_game", "id");

        public static final int sf_pay = SdkRManager.res_Id("sf_pay", "id");
        public static final int sf_recharge = SdkRManager.res_Id("sf_recharge", "id");
        public static final int sf_pay100 = SdkRManager.res_Id("sf_pay100", "id");
        public static final int sf_recharge100 = SdkRManager.res_Id("sf_recharge100", "id");
        public static final int sf_chargebutton = SdkRManager.res_Id("sf_chargebutton", "id");
        public static final int sf_paytype = SdkRManager.res_Id("sf_paytype", "id");
        public static final int sf_chargetype = SdkRManager.res_Id("sf_chargetype", "id");
        public static final int sf_extendpay = SdkRManager.res_Id("sf_extendpay", "id");
        public static final int sf_itemname = SdkRManager.res_Id("sf_itemname", "id");
        public static final int sf_confirm = SdkRManager.res_Id("sf_confirm", "id");
        public static final int sf_cancel = SdkRManager.res_Id("sf_cancel", "id");

        public static final int s_itemname = SdkRManager.res_Id("s_itemname", "id");// 物品名称
        public static final int s_yijie_extendpay_remain = SdkRManager.res_Id("s_yijie_extendpay_remain", "id");

        public static final int s_yijie_extendpay_waresid = SdkRManager.res_Id("s_yijie_extendpay_waresid", "id");// 物品ID序号

    }
    public static final class layout {
        public static final int activity_main=SdkRManager.res_Id("activity_main","layout");
        public static final int chargedialog=SdkRManager.res_Id("chargedialog","layout");
        public static final int chargeviewlayout=SdkRManager.res_Id("chargeviewlayout","layout");
        //demo的主目录
        public static final int demomain=SdkRManager.res_Id("demomain","layout");
        //用户登录密码登录
        public static final int userloginlayout=SdkRManager.res_Id("userloginlayout","layout");
        public static final int paydialog=SdkRManager.res_Id("paydialog","layout");
        public static final int extend_pay_dialog=SdkRManager.res_Id("extend_pay_dialog","layout");

    }
    public static final class anim {
        public static final int qp_image_loading=2130968576;
    }
    public static final class string {
        public static final int app_name=SdkRManager.res_Id("app_name","string");
        public static final int action_settings=SdkRManager.res_Id("action_settings","string");
        public static final int hello_world=SdkRManager.res_Id("hello_world","string");
        public static final int welcome_info=SdkRManager.res_Id("welcome_info","string");
        public static final int yijie_hint=SdkRManager.res_Id("yijie_hint","string");
        public static final int loginimage_contentdes=SdkRManager.res_Id("loginimage_contentdes","string");
        public static final int daibi=SdkRManager.res_Id("daibi","string");
        public static final int goldenum=SdkRManager.res_Id("goldenum","string");

        public static final int pay_tip = SdkRManager.res_Id("pay_tip", "string");
        public static final int yijie_accountname = SdkRManager.res_Id("yijie_accountname", "string");
        public static final int yijie_confirm = SdkRManager.res_Id("yijie_confirm", "string");
        public static final int yijie_changeaccount = SdkRManager.res_Id("yijie_changeaccount", "string");
        public static final int yijie_recharge = SdkRManager.res_Id("yijie_recharge", "string");
        public static final int yijie_cancel = SdkRManager.res_Id("yijie_cancel", "string");
        public static final int recharge_tip = SdkRManager.res_Id("recharge_tip", "string");
        public static final int yijiepay = SdkRManager.res_Id("yijiepay", "string");
        public static final int yijie_name = SdkRManager.res_Id("yijie_name", "string");
        public static final int yijie_pay_title = SdkRManager.res_Id("yijie_pay_title", "string");
        public static final int yijie_pay_info = SdkRManager.res_Id("yijie_pay_info", "string");
        public static final int yijie_name_info = SdkRManager.res_Id("yijie_name_info", "string");
        public static final int yijie_extend_pay_title = SdkRManager.res_Id("yijie_extend_pay_title", "string");
        public static final int yijie_extend_remain = SdkRManager.res_Id("yijie_extend_remain", "string");
        public static final int yijie_extend_waresid = SdkRManager.res_Id("yijie_extend_waresid", "string");

        public static final int recharge_title = SdkRManager.res_Id("recharge_title", "string");
        public static final int recharge_info = SdkRManager.res_Id("recharge_info", "string");

	}
    public static final class style {
        public static final int AppBaseTheme=SdkRManager.res_Id("AppBaseTheme","style");
        public static final int AppTheme=SdkRManager.res_Id("AppTheme","style");
    }
    public static final class color {
        public static final int qp_sdk_color_red1=2131099648;
        public static final int qp_sdk_color_red=2131099649;
        public static final int qp_sdk_color_background=2131099651;
        public static final int qp_sdk_color_background1=2131099650;
        public static final int qp_sdk_color_account_background=2131099652;
        public static final int qp_sdk_color_black=2131099653;
        public static final int qp_sdk_color_white=2131099654;
        public static final int qp_sdk_color_blue=2131099655;
        public static final int qp_sdk_color_transparent=2131099656;
        public static final int qp_text_hint_color=2131099657;
        public static final int qp_text_title_color=2131099658;
        public static final int qp_text_content_color=2131099659;
        public static final int qp_text_color_blue=2131099660;
        public static final int qp_sdk_color_border=2131099661;
        public static final int qp_sdk_color_fill_background=2131099662;
        public static final int qp_text_color_blue_normal=2131099663;
        public static final int qp_text_color_black=2131099664;
    }
    public static final class styleable {
        public static final int[] CircleImageView={
            2130771968, //0
            2130771969  //1
        };
        public static final int CircleImageView_border_color1=1;
        public static final int CircleImageView_border_width1=0;
        public static final int[] HorizontalListView={
            16842976, //0
            16843049, //1
            16843685, //2
            2130771970 //3
        };
        public static final int HorizontalListView_android_divider=1;
        public static final int HorizontalListView_dividerWidth=3;
        public static final int HorizontalListView_android_fadingEdgeLength=0;
        public static final int HorizontalListView_android_requiresFadingEdge=2;
    }
}
