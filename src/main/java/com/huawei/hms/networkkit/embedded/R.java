package com.huawei.hms.networkkit.embedded;

public final class R {
    private R() {
    }

    public static final class array {
        public static int huawei_module_network_services = 2130903040;

        private array() {
        }
    }

    public static final class string {
        public static int aimodule_exclude_domain = 2131951645;
        public static int networkkit_httpdns_domain = 2131951858;
        public static int spec_ip_0 = 2131951911;
        public static int spec_ip_1 = 2131951912;
        public static int spec_ip_2 = 2131951913;

        private string() {
        }
    }
}
