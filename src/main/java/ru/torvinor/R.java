package ru.torvinor;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int bone_color = 0x7f060022;
        public static int bone_ray_color = 0x7f060023;
        public static int bostone_blue = 0x7f060024;
        public static int button_blue = 0x7f06002b;
        public static int color_hint = 0x7f060034;
        public static int cornflower_blue = 0x7f060040;
        public static int dark_blue = 0x7f060041;
        public static int dark_blue_whatsapp = 0x7f060042;
        public static int dark_grey = 0x7f060043;
        public static int div_bg = 0x7f060070;
        public static int employee_main = 0x7f060071;
        public static int employee_main_passive = 0x7f060072;
        public static int field_error = 0x7f060075;
        public static int forgot_password = 0x7f060078;
        public static int green = 0x7f060079;
        public static int grey = 0x7f06007a;
        public static int hirer_main = 0x7f06007d;
        public static int indicator_progress_color = 0x7f06007e;
        public static int indicator_track_color = 0x7f06007f;
        public static int light_blue = 0x7f060080;
        public static int midnight_express = 0x7f0602d8;
        public static int neutral_grey = 0x7f060310;
        public static int notification_background = 0x7f060312;
        public static int pdfViewverBackground = 0x7f060315;
        public static int purple_200 = 0x7f06031f;
        public static int purple_500 = 0x7f060320;
        public static int purple_700 = 0x7f060321;
        public static int red = 0x7f060322;
        public static int regular_grey = 0x7f060323;
        public static int required = 0x7f060324;
        public static int teal_200 = 0x7f060331;
        public static int teal_700 = 0x7f060332;
        public static int term_of_use = 0x7f060333;
        public static int transparent = 0x7f060337;
        public static int version = 0x7f060351;
        public static int very_light_blue = 0x7f060352;
        public static int white = 0x7f060353;

        private color() {}
    }

    public static final class dimen {
        public static int bine_height = 0x7f070053;
        public static int bone_radius = 0x7f070054;
        public static int button_height = 0x7f070055;
        public static int button_radius = 0x7f070056;
        public static int button_small_radius = 0x7f070057;
        public static int controls_text_size = 0x7f070064;
        public static int edit_text_height = 0x7f070098;
        public static int function_switch_height = 0x7f0700a4;
        public static int global_bottom = 0x7f0700a5;
        public static int global_bottom_slim = 0x7f0700a6;
        public static int global_end = 0x7f0700a7;
        public static int global_end_slim = 0x7f0700a8;
        public static int global_start = 0x7f0700a9;
        public static int global_start_slim = 0x7f0700aa;
        public static int global_top = 0x7f0700ab;
        public static int global_top_slim = 0x7f0700ac;
        public static int item_bottom = 0x7f0700b5;
        public static int item_end = 0x7f0700b6;
        public static int item_small = 0x7f0700b7;
        public static int item_start = 0x7f0700b8;
        public static int item_top = 0x7f0700b9;
        public static int item_top_tiny = 0x7f0700ba;
        public static int regular = 0x7f07033c;
        public static int screen_min_size = 0x7f07033d;
        public static int sub_regular = 0x7f07033f;
        public static int title_text_size = 0x7f070344;

        private dimen() {}
    }

    public static final class drawable {
        public static int button_cornflower_blue_bg = 0x7f080083;
        public static int button_green_bg_round = 0x7f080084;
        public static int custom_toast_background = 0x7f080099;
        public static int drop_down = 0x7f0800a4;
        public static int eye = 0x7f0800a5;
        public static int eye_cross = 0x7f0800a6;
        public static int ic_launcher_background = 0x7f0801b3;
        public static int ic_launcher_foreground = 0x7f0801b4;
        public static int logo_employee = 0x7f0801c0;
        public static int logo_title = 0x7f0801c1;
        public static int torvinor_logo = 0x7f0801c2;
        public static int no_internet = 0x7f0801fe;
        public static int notification_large_icon = 0x7f080207;
        public static int notification_logo = 0x7f080208;
        public static int password_drawable_selector = 0x7f08020e;
        public static int rectangle_gray = 0x7f08020f;
        public static int register_first_bg = 0x7f080210;
        public static int round_close = 0x7f080211;
        public static int save = 0x7f080212;
        public static int share = 0x7f080213;
        public static int sign_up_image = 0x7f080214;
        public static int splash_background_final = 0x7f080215;
        public static int splash_background_start = 0x7f080216;
        public static int splash_screen_logo = 0x7f080217;

        private drawable() {}
    }

    public static final class id {
        public static int InfineteGuideline = 0x7f09001f;
        public static int WebView = 0x7f09005a;
        public static int accountSelectHeader = 0x7f090081;
        public static int account_change_root = 0x7f090082;
        public static int action_disabledPermissionsDialog_to_webFragment = 0x7f090091;
        public static int action_global_SignUpFragment = 0x7f090094;
        public static int action_global_SplashFragment = 0x7f090095;
        public static int action_global_networkConnectivityFragment = 0x7f090096;
        public static int action_global_webFragment = 0x7f090097;
        public static int action_passwordRecoveryCodeFragment_to_webFragment = 0x7f09009e;
        public static int action_passwordRecoveryFragment_to_passwordRecoveryCodeFragment = 0x7f09009f;
        public static int action_profileCreationProgressFragment_to_webFragment = 0x7f0900a0;
        public static int action_signInFragment_to_passwordRecoveryFragment = 0x7f0900a1;
        public static int action_signInFragment_to_webFragment = 0x7f0900a2;
        public static int action_signIngFragment_to_signUpFragment = 0x7f0900a3;
        public static int action_signUpCodeFragment_to_profileCreationProgressFragment = 0x7f0900a4;
        public static int action_signUpCodeFragment_to_signIngFragment = 0x7f0900a5;
        public static int action_signUpFragment_to_signIngFragment = 0x7f0900a6;
        public static int action_signUpFragment_to_signUpCodeFragment = 0x7f0900a7;
        public static int action_splashFragment_to_signUpFragment = 0x7f0900a8;
        public static int action_splashFragment_to_signingFragment = 0x7f0900a9;
        public static int action_splashFragment_to_webFragment = 0x7f0900aa;
        public static int action_webFragment_to_disabledPermissionsDialog = 0x7f0900ac;
        public static int action_webFragment_to_signInFragment = 0x7f0900ad;
        public static int agreementsChecked = 0x7f0900b3;
        public static int agreementsCheckedTitle = 0x7f0900b4;
        public static int api_call = 0x7f0900c0;
        public static int api_call_scroll = 0x7f0900c1;
        public static int available_users = 0x7f0900ca;
        public static int back = 0x7f0900cb;
        public static int back_login = 0x7f0900cc;
        public static int back_partners = 0x7f0900cd;
        public static int back_user = 0x7f0900ce;
        public static int business = 0x7f0900dd;
        public static int change_permissions_manually = 0x7f0900ed;
        public static int change_start_address = 0x7f0900ee;
        public static int change_start_address_label = 0x7f0900ef;
        public static int close = 0x7f0900f8;
        public static int code = 0x7f0900fa;
        public static int confirm = 0x7f0900fd;
        public static int confirm_login = 0x7f0900ff;
        public static int confirm_partner = 0x7f090100;
        public static int confirm_user = 0x7f090101;
        public static int debug_only_info = 0x7f090117;
        public static int dialog_message = 0x7f090127;
        public static int dialog_title = 0x7f090128;
        public static int disabledPermissionsDialog = 0x7f090130;
        public static int disabled_permissions_root = 0x7f090131;
        public static int do_register = 0x7f090133;
        public static int dropDown = 0x7f09013c;
        public static int drop_password = 0x7f09013d;
        public static int email = 0x7f090148;
        public static int email_label = 0x7f090149;
        public static int email_star = 0x7f09014a;
        public static int end = 0x7f09014d;
        public static int endpoint = 0x7f090150;
        public static int endpoint_scroll = 0x7f090151;
        public static int error_message_autoreconnect = 0x7f090154;
        public static int error_title = 0x7f090155;
        public static int forgot_password = 0x7f09016c;
        public static int gradient_background = 0x7f090173;
        public static int gradient_background_start = 0x7f090174;
        public static int header = 0x7f09017c;
        public static int icon = 0x7f090184;
        public static int infiniteAnimationLayout = 0x7f09019a;
        public static int infiniteBusiness = 0x7f09019b;
        public static int infiniteIcon = 0x7f09019c;
        public static int infiniteProgress = 0x7f09019d;
        public static int infiniteWorkHere = 0x7f09019e;
        public static int loadFullNumber = 0x7f0901b8;
        public static int login = 0x7f0901ba;
        public static int loginLabel = 0x7f0901bb;
        public static int loginMessage = 0x7f0901bc;
        public static int loginSelectHeader = 0x7f0901bd;
        public static int loginSelectRoot = 0x7f0901be;
        public static int loginSelectTitle = 0x7f0901bf;
        public static int logo = 0x7f0901c0;
        public static int logo_animation = 0x7f0901c1;
        public static int message = 0x7f0901e1;
        public static int message_login = 0x7f0901e2;
        public static int message_partnters = 0x7f0901e3;
        public static int name = 0x7f090205;
        public static int nav_graph_xml = 0x7f090207;
        public static int nav_host_fragment = 0x7f090208;
        public static int networkConnectivityFragment = 0x7f090211;
        public static int no_internet = 0x7f090217;
        public static int no_internet_root = 0x7f090218;
        public static int ok = 0x7f090220;
        public static int partner = 0x7f09023c;
        public static int partnerLabel = 0x7f09023d;
        public static int partnerRecovery = 0x7f09023e;
        public static int partnerSelectHeader = 0x7f09023f;
        public static int partnerSelectRoot = 0x7f090240;
        public static int partnerSelectTitle = 0x7f090241;
        public static int partner_label = 0x7f090242;
        public static int partner_star = 0x7f090243;
        public static int partners = 0x7f090244;
        public static int password = 0x7f090245;
        public static int passwordRecoveryCodeFragment = 0x7f090246;
        public static int passwordRecoveryFragment = 0x7f090247;
        public static int password_container = 0x7f090248;
        public static int password_label = 0x7f090249;
        public static int password_star = 0x7f09024a;
        public static int phone = 0x7f090250;
        public static int phone_label = 0x7f090251;
        public static int phone_layout = 0x7f090252;
        public static int phone_star = 0x7f090253;
        public static int profileCreationProgressFragment = 0x7f090259;
        public static int progressIndication = 0x7f09025a;
        public static int progress_perents = 0x7f09025d;
        public static int register = 0x7f090264;
        public static int register_login_bg = 0x7f090265;
        public static int request_code = 0x7f090268;
        public static int request_code_block = 0x7f090269;
        public static int request_code_message = 0x7f09026a;
        public static int selectLoginLabel = 0x7f09028e;
        public static int show_debug_info = 0x7f090298;
        public static int signInFragment = 0x7f090299;
        public static int signInRoot = 0x7f09029a;
        public static int signUpCodeFragment = 0x7f09029b;
        public static int signUpFragment = 0x7f09029c;
        public static int sign_up_image = 0x7f09029d;
        public static int splashFragment = 0x7f0902ac;
        public static int start = 0x7f0902b7;
        public static int start_address = 0x7f0902bb;
        public static int title = 0x7f0902ef;
        public static int to_login = 0x7f0902f2;
        public static int to_main = 0x7f0902f3;
        public static int version = 0x7f090312;
        public static int webFragment = 0x7f09031e;
        public static int web_console = 0x7f09031f;
        public static int web_console_scroll = 0x7f090320;
        public static int web_root = 0x7f090321;
        public static int workHere = 0x7f090327;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0c001d;
        public static int dialog_disabled_permissions = 0x7f0c0032;
        public static int fragment_network_connectivity = 0x7f0c0034;
        public static int fragment_password_recovery = 0x7f0c0035;
        public static int fragment_password_recovery_code = 0x7f0c0036;
        public static int fragment_profile_creation_progress = 0x7f0c0037;
        public static int fragment_signin = 0x7f0c0038;
        public static int fragment_signup = 0x7f0c0039;
        public static int fragment_signup_code = 0x7f0c003a;
        public static int fragment_splash = 0x7f0c003b;
        public static int fragment_web = 0x7f0c003c;
        public static int item_long_message = 0x7f0c0040;
        public static int item_partner_spinner = 0x7f0c0041;
        public static int item_partner_spinner_drop_down = 0x7f0c0042;
        public static int layout_wh_header = 0x7f0c0047;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
        public static int ic_launcher_round = 0x7f0f0002;

        private mipmap() {}
    }

    public static final class navigation {
        public static int nav_graph = 0x7f100000;

        private navigation() {}
    }

    public static final class string {
        public static int accepted = 0x7f13001b;
        public static int agrrement_must_be_checked = 0x7f13001c;
        public static int app_description = 0x7f130020;
        public static int app_name = 0x7f130021;
        public static int app_short_name = 0x7f130022;
        public static int app_slogan = 0x7f130023;
        public static int app_update_downloaded = 0x7f130024;
        public static int app_update_fail = 0x7f130025;
        public static int app_update_success = 0x7f130026;
        public static int back = 0x7f130028;
        public static int back_title = 0x7f130029;
        public static int change_start_address_label = 0x7f130038;
        public static int code_is_empty = 0x7f13003e;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003f;
        public static int configmation_code_hint = 0x7f130052;
        public static int confirm = 0x7f130053;
        public static int confirmation_message = 0x7f130054;
        public static int confirmation_message_without_phone = 0x7f130055;
        public static int conformation_title = 0x7f130056;
        public static int create_profile_message = 0x7f130057;
        public static int create_profile_title = 0x7f130058;
        public static int deeplink_label = 0x7f130059;
        public static int default_web_client_id = 0x7f13005a;
        public static int dial = 0x7f13005b;
        public static int disabled_permissions_message_mic = 0x7f13005c;
        public static int disabled_permissions_message_read_ext = 0x7f13005d;
        public static int disabled_permissions_mic = 0x7f13005e;
        public static int disabled_permissions_title_read_ext = 0x7f13005f;
        public static int download = 0x7f130063;
        public static int drop_password = 0x7f130064;
        public static int email_hint = 0x7f130065;
        public static int email_is_not_valid = 0x7f130066;
        public static int email_label = 0x7f130067;
        public static int experience_unknown = 0x7f13006a;
        public static int file_loading_error = 0x7f13006f;
        public static int firebase_database_url = 0x7f130070;
        public static int forgot_password = 0x7f130071;
        public static int gallery_resource = 0x7f130072;
        public static int gcm_defaultSenderId = 0x7f130073;
        public static int go_to_settings = 0x7f130074;
        public static int google_api_key = 0x7f130075;
        public static int google_app_id = 0x7f130076;
        public static int google_crash_reporting_api_key = 0x7f130077;
        public static int google_storage_bucket = 0x7f130078;
        public static int hello_blank_fragment = 0x7f130079;
        public static int hint_choice_activity = 0x7f13007b;
        public static int internet_unavailable = 0x7f13007e;
        public static int internet_unavailable_reconnect = 0x7f13007f;
        public static int login = 0x7f130081;
        public static int login_select_account = 0x7f130082;
        public static int login_select_message = 0x7f130083;
        public static int login_select_title = 0x7f130084;
        public static int login_title = 0x7f130085;
        public static int microphone_resource = 0x7f1300ac;
        public static int notifications_resource = 0x7f1300f4;
        public static int open_external_link = 0x7f1300f5;
        public static int open_telegram_bot = 0x7f1300f6;
        public static int open_whatsapp = 0x7f1300f7;
        public static int open_youtube_link = 0x7f1300f8;
        public static int organisation_must_not_empty = 0x7f1300f9;
        public static int partner_hint = 0x7f1300fa;
        public static int partner_label = 0x7f1300fb;
        public static int partner_select_label = 0x7f1300fc;
        public static int partner_select_message = 0x7f1300fd;
        public static int partner_select_title = 0x7f1300fe;
        public static int partner_title = 0x7f1300ff;
        public static int password_hint = 0x7f130100;
        public static int password_is_emtpy = 0x7f130101;
        public static int password_label = 0x7f130102;
        public static int password_recovery_already_sent_code_message = 0x7f130103;
        public static int password_recovery_code_message = 0x7f130104;
        public static int password_recovery_input_login = 0x7f130105;
        public static int password_recovery_login_input_message = 0x7f130106;
        public static int password_recovery_message = 0x7f130107;
        public static int password_recovery_multiple_accounts_message = 0x7f130108;
        public static int password_recovery_title = 0x7f130109;
        public static int pdfDone = 0x7f13010f;
        public static int phone_countries = 0x7f130110;
        public static int phone_is_not_valid = 0x7f130111;
        public static int phone_label = 0x7f130112;
        public static int project_id = 0x7f130113;
        public static int public_ofert = 0x7f130114;
        public static int recall_timer_message = 0x7f130115;
        public static int register = 0x7f130116;
        public static int request_code = 0x7f130117;
        public static int restart = 0x7f130118;
        public static int resume_download = 0x7f130119;
        public static int resume_download_complete_message = 0x7f13011a;
        public static int send_to = 0x7f130121;
        public static int share = 0x7f130122;
        public static int share_link_title = 0x7f130123;
        public static int signup_title = 0x7f130126;
        public static int star = 0x7f13012a;
        public static int start_address_hint = 0x7f13012b;
        public static int start_page_must_not_empty = 0x7f13012c;
        public static int to_main_action = 0x7f130130;
        public static int user_agreement = 0x7f130139;
        public static int user_licence = 0x7f13013a;
        public static int user_personal_data = 0x7f13013b;
        public static int user_personal_data_politics = 0x7f13013c;
        public static int user_privacy_policy = 0x7f13013d;
        public static int user_terms_accept = 0x7f13013e;
        public static int usr_agreement_for_site = 0x7f13013f;

        private string() {}
    }

    public static final class style {
        public static int BaseBottomSheetDialog = 0x7f140121;
        public static int BottomSheet = 0x7f140122;
        public static int Torvinor_BottomSheet = 0x7f140128;
        public static int Torvinor_Button = 0x7f140129;
        public static int Torvinor_Button_Blue = 0x7f14012a;
        public static int Torvinor_Button_Blue_SmallRadius = 0x7f14012b;
        public static int Torvinor_Button_CornflowerBlue = 0x7f14012c;
        public static int Torvinor_Button_CornflowerBlueLight = 0x7f14012d;
        public static int Torvinor_Button_DarkBlue = 0x7f14012e;
        public static int Torvinor_Button_Google = 0x7f14012f;
        public static int Torvinor_Button_Green = 0x7f140130;
        public static int Torvinor_Button_LightBlue = 0x7f140131;
        public static int Torvinor_Button_LightBlueOutline = 0x7f140132;
        public static int Torvinor_Button_Orange = 0x7f140133;
        public static int Torvinor_Button_WhatsApp = 0x7f140134;
        public static int Torvinor_Checkbox_Condition = 0x7f140135;
        public static int Torvinor_Checkbox_Employee = 0x7f140136;
        public static int Torvinor_Checkbox_Hirer = 0x7f140137;
        public static int Torvinor_Dialog_BottomSheetDialog = 0x7f140138;
        public static int Torvinor_EditText = 0x7f140139;
        public static int Torvinor_HintText = 0x7f14013a;
        public static int Torvinor_RadioButton = 0x7f14013b;
        public static int Torvinor_RadioButton_Employee = 0x7f14013c;
        public static int Torvinor_RadioButton_Hirer = 0x7f14013d;
        public static int Torvinor_RadioButton_Left = 0x7f14013e;
        public static int Torvinor_RadioButton_Middle = 0x7f14013f;
        public static int Torvinor_RadioButton_Right = 0x7f140140;
        public static int Torvinor_Switch = 0x7f140141;
        public static int Torvinor_TextInputLayout = 0x7f14014b;
        public static int Torvinor_Text_Regular = 0x7f140142;
        public static int Torvinor_Text_Regular_Blue = 0x7f140143;
        public static int Torvinor_Text_Regular_Control = 0x7f140144;
        public static int Torvinor_Text_Regular_DarkGrey = 0x7f140145;
        public static int Torvinor_Text_Regular_Title = 0x7f140146;
        public static int Torvinor_Text_Regular_Title_Employee = 0x7f140147;
        public static int Torvinor_Text_Regular_Title_Hirer = 0x7f140148;
        public static int Torvinor_Text_Regular_White = 0x7f140149;
        public static int Torvinor_Text_SubRegular_White = 0x7f14014a;
        public static int Theme_Torvinor = 0x7f140256;
        public static int bottomSheetStyleWrapper = 0x7f140497;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
        public static int file_path = 0x7f160002;
        public static int fragment_splash_scene = 0x7f160003;
        public static int securityconfig = 0x7f160006;

        private xml() {}
    }
}
