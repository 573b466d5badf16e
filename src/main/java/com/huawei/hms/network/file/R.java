package com.huawei.hms.network.file;

public final class R {

    private R() {
    }

    public static final class array {
        public static int huawei_module_network_services = 0x7f030000;

        private array() {
        }
    }

    public static final class string {
        public static int aimodule_exclude_domain = 0x7f13001d;
        public static int networkkit_httpdns_domain = 0x7f1300f2;
        public static int spec_ip_0 = 0x7f130127;
        public static int spec_ip_1 = 0x7f130128;
        public static int spec_ip_2 = 0x7f130129;

        private string() {
        }
    }
}
