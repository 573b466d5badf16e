"""Stand-in (stubs/) for the app's backend, which cannot be had here.

A small HTTP server on loopback that serves the endpoints of the app's AuthApi, UserApi and
DeepLinkApi in the app's DataDto envelope ({"success", "data"}), with errors shaped as
ErrorsHandling.kt parses them (ErrorsDto, or ExceptionDto with name/message/resend). Accounts are
seeded from data.json and kept in memory; what an SMS would carry (codes, a new password) is
written to standard output, with one line per request received.

    python3 stubs/backend/backend.py [--port N] [--front URL] [--resend SECONDS]

The first line printed is "listening on <port>" (port 0, the default, takes a free one).
"""
import argparse, json, random, re, secrets, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, quote, urlparse

RESEND = 60       # seconds before a code may be sent again (--resend)
MAX_RESENDS = 3   # resends of one recovery code
STEP = 25         # percent that profile creation advances per status check
MULTIPLE_ACCOUNTS = "Найдено несколько учётных записей"
ALREADY_SENT = "Код уже отправлен"


class Backend:
    def __init__(self, data, front):
        self.accounts = data["accounts"]
        self.links = dict(data["links"])
        self.front = front
        self.tokens, self.codes, self.registrations, self.profiles = {}, {}, {}, {}
        self.push_tokens, self.avatars = {}, {}
        self.lock = threading.Lock()

    # -- helpers -------------------------------------------------------------------------------
    def sms(self, phone, text):
        print(f"SMS +{phone}: {text}", flush=True)

    def new_code(self, key, phone):
        code = f"{random.randint(0, 9999):04d}"
        old = self.codes.get(key, {})
        self.codes[key] = {"code": code, "sent": time.time(), "resends": old.get("resends", -1) + 1}
        self.sms(phone, f"код {code}")

    def wait_left(self, key):
        sent = self.codes.get(key, {}).get("sent")
        return 0 if sent is None else max(0, int(RESEND - (time.time() - sent) + 0.999))

    def login_answer(self, account, deep_link=None):
        token = next((t for t, a in self.tokens.items() if a is account), None) or secrets.token_hex(16)
        self.tokens[token] = account
        url = f"{self.front}?token={token}" + (f"&deepLink={quote(deep_link)}" if deep_link else "")
        now = int(time.time())
        return {"loginUrl": url, "loginData": {
            "partner_id": account["partnerId"], "macron_uid": self.accounts.index(account) + 1,
            "token": token, "created_at": now, "expired_at": now + 86400, "session_id": 1,
            "needWrongLoginReason": False}}

    @staticmethod
    def partners_of(accounts):
        seen = {}
        for a in accounts:
            seen.setdefault(a["partnerId"], {"partnerId": a["partnerId"], "partnerName": a["partnerName"]})
        return list(seen.values())

    def recovery_target(self, body):
        """Accounts that a recovery request names, or the answer that stops it."""
        found = [a for a in self.accounts if a["phone"] == body.get("phone")]
        if not found:
            return None, errors(422, "Пользователь с таким номером не найден")
        if body.get("partner_id") is not None:
            found = [a for a in found if a["partnerId"] == body["partner_id"]]
        elif len(self.partners_of(found)) > 1:
            return None, ok({"success": True, "availablePartners": self.partners_of(found)})
        if body.get("login"):
            found = [a for a in found if a["login"] == body["login"]]
        elif len(found) > 1:
            return None, errors(422, MULTIPLE_ACCOUNTS)
        if not found:
            return None, errors(422, "Учётная запись не найдена")
        return found[0], None

    # -- endpoints -----------------------------------------------------------------------------
    def sso(self, body, query):
        found = [a for a in self.accounts if a["phone"] == body.get("phone") and a["password"] == body.get("password")]
        if not found:
            return errors(422, "Неверный номер телефона или пароль", "password")
        if body.get("partner_id") is not None:
            found = [a for a in found if a["partnerId"] == body["partner_id"]]
        elif len(self.partners_of(found)) > 1:
            return ok({"availablePartners": self.partners_of(found)})
        if body.get("user"):
            found = [a for a in found if a["login"] == body["user"]]
        elif len(found) > 1:
            return ok({"availableUsers": [{"macron_login": a["login"], "name": a["name"]} for a in found]})
        if not found:
            return errors(422, "Учётная запись не найдена")
        return ok(self.login_answer(found[0]))

    def check_token(self, body, query):
        account = self.tokens.get(body.get("token"))
        if account is None:
            return exception(401, "UnauthorizedException", "Сессия истекла, войдите снова")
        return ok(self.login_answer(account, body.get("deepLink")))

    def register(self, body, query):
        phone, title = body.get("phone") or "", (body.get("title") or "").strip()
        if any(a["phone"] == phone and a["partnerName"] == title for a in self.accounts):
            return ok({"success": False, "errors": {"title": "Организация с этим номером уже зарегистрирована"}})
        self.registrations[phone] = {"title": title, "email": body.get("email")}
        self.new_code(("register", phone), phone)
        return ok({"success": True, "partnerId": None, "url": title, "errors": {},
                   "verification": {"success": True, "type": "sms", "errors": {}, "resend": RESEND}})

    def resend_register_code(self, body, query):
        phone = body.get("phone") or ""
        if phone not in self.registrations:
            return errors(422, "Регистрация не найдена")
        left = self.wait_left(("register", phone))
        if left:
            return errors(422, f"Повторная отправка возможна через {left} с")
        self.new_code(("register", phone), phone)
        return ok({"success": True, "type": "sms", "resend": RESEND})

    def verify_registration(self, body, query):
        phone = body.get("phone") or ""
        sent = self.codes.get(("register", phone))
        if phone not in self.registrations or sent is None:
            return errors(422, "Регистрация не найдена")
        if body.get("code") != sent["code"]:
            return ok({"success": False, "errors": {"code": "Неверный код"}})
        reg = self.registrations.pop(phone)
        del self.codes[("register", phone)]
        partner_id = max(a["partnerId"] for a in self.accounts) + 1
        password = secrets.token_hex(4)
        self.accounts.append({"phone": phone, "password": password, "partnerId": partner_id,
                              "partnerName": reg["title"], "login": f"admin{partner_id}",
                              "name": reg["title"], "email": reg["email"], "url": body.get("url")})
        self.profiles[partner_id] = 0
        self.sms(phone, f"пароль {password}")
        return ok({"success": True, "partnerId": partner_id, "errors": {}})

    def check_status(self, body, query):
        partner_id = body.get("id")
        if partner_id not in self.profiles:
            return errors(422, "Профиль не найден")
        self.profiles[partner_id] = min(100, self.profiles[partner_id] + STEP)
        percent = self.profiles[partner_id]
        if percent < 100:
            return ok({"status": False, "percent": percent})
        account = next(a for a in self.accounts if a["partnerId"] == partner_id)
        return ok({"status": True, "percent": 100, "url": account.get("url"), **self.login_answer(account)})

    def recovery(self, body, query):
        account, answer = self.recovery_target(body)
        if answer:
            return answer
        key = ("recovery", account["phone"], account["partnerId"], account["login"])
        if not self.wait_left(key):
            self.codes.pop(key, None)  # a new request starts the resend count again
        return self.send_recovery_code(key, account)

    def recovery_resend(self, body, query):
        account, answer = self.recovery_target(body)
        if answer:
            return answer
        key = ("recovery", account["phone"], account["partnerId"], account["login"])
        if key not in self.codes:
            return errors(422, "Код ещё не запрашивался")
        if self.codes[key]["resends"] >= MAX_RESENDS:
            return exception(429, "VerificationCodeAttemptsException", "Превышено число попыток, обратитесь в поддержку")
        return self.send_recovery_code(key, account)

    def send_recovery_code(self, key, account):
        left = self.wait_left(key)
        if left:
            return exception(429, "VerificationCodeFrequencyException", f"{ALREADY_SENT}. Повторная отправка через {left} с", left)
        self.new_code(key, account["phone"])
        return ok({"success": True, "notifiedBy": ["sms"]})

    def recovery_verify(self, body, query):
        account, answer = self.recovery_target(body)
        if answer:
            return answer
        sent = self.codes.get(("recovery", account["phone"], account["partnerId"], account["login"]))
        if sent is None or body.get("code") != sent["code"]:
            return errors(422, "Неверный код", "code")
        return ok({"success": True, "notifyBy": ["sms"], "loginUrl": self.login_answer(account)["loginUrl"]})

    def push_token(self, body, query):
        token = (query.get("access-token") or [""])[0]
        if token not in self.tokens:
            return exception(401, "UnauthorizedException", "Нет доступа")
        self.push_tokens.setdefault(token, []).append(body)
        return 200, b"ok"

    def update_user(self, body, query, headers=None, raw=b""):
        token = (headers.get("Authorization") or "").removeprefix("Bearer ")
        if token not in self.tokens:
            return exception(401, "UnauthorizedException", "Нет доступа")
        name = re.search(rb'name="avatar"; filename="([^"]*)"', raw)
        self.avatars[token] = {"filename": name.group(1).decode() if name else None, "bytes": len(raw)}
        return ok({"avatar": self.avatars[token]["filename"]})

    def link(self, body, query):
        deep_link = self.links.get((query.get("hash") or [""])[0])
        if deep_link is None:
            return errors(404, "Ссылка не найдена")
        return ok({"deepLink": quote(deep_link, safe="")})


ROUTES = {
    ("POST", "/auth/sso"): Backend.sso,
    ("POST", "/auth/check-mobile-app-token"): Backend.check_token,
    ("POST", "/register/create"): Backend.register,
    ("POST", "/register/send-verification-code"): Backend.resend_register_code,
    ("POST", "/register/verification"): Backend.verify_registration,
    ("POST", "/register/check-status"): Backend.check_status,
    ("POST", "/auth/phone-password-recovery"): Backend.recovery,
    ("POST", "/auth/phone-password-recovery-resend"): Backend.recovery_resend,
    ("POST", "/auth/phone-password-recovery-verification"): Backend.recovery_verify,
    ("POST", "/api/user/set-push-token"): Backend.push_token,
    ("POST", "/api/user/update"): Backend.update_user,
    ("GET", "/api/link/get"): Backend.link,
}


def ok(data):
    return 200, {"success": True, "data": data}


def errors(status, message, field=None):
    return status, {"success": False, "data": {"errors": [{"field": field, "message": message, "value": None}]}}


def exception(status, name, message, resend=None):
    return status, {"success": False, "data": {"name": name, "message": message, "code": 0, "status": status,
                                               "type": name, "resend": resend}}


def serve(backend, port):
    class Handler(BaseHTTPRequestHandler):
        def handle_one(self, method):
            url = urlparse(self.path)
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            route = ROUTES.get((method, url.path))
            is_json = "json" in (self.headers.get("Content-Type") or "")
            print(f"{method} {self.path} {raw.decode('utf-8', 'replace') if is_json else len(raw)}", flush=True)
            if route is None:
                status, answer = errors(404, "Not found")
            else:
                body = json.loads(raw or b"{}") if is_json else {}
                extra = {"headers": self.headers, "raw": raw} if route is Backend.update_user else {}
                with backend.lock:
                    status, answer = route(backend, body, parse_qs(url.query), **extra)
            data = answer if isinstance(answer, bytes) else json.dumps(answer, ensure_ascii=False).encode()
            self.send_response(status)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def do_GET(self):
            self.handle_one("GET")

        def do_POST(self):
            self.handle_one("POST")

        def log_message(self, *args):
            pass

    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"listening on {server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--front", default="https://front.example/")
    parser.add_argument("--resend", type=int, default=RESEND)
    args = parser.parse_args()
    RESEND = args.resend
    data = json.loads((Path(__file__).parent / "data.json").read_text(encoding="utf-8"))
    serve(Backend(data, args.front), args.port)
