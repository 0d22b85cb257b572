# Stand-in for the app's server: login, import, exports and NOS sync, computed from data.json and each request.
import argparse, base64, binascii, json, os, re, sys
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import unquote

HERE = os.path.dirname(os.path.abspath(__file__))
EXPORTS = ("candidate_export", "monitor_export", "central_audit_export", "physical_export", "nos_status")


def b64(value):
    """Base64 NO_WRAP value, decoded leniently (padding, url-safe, spaces for '+'); else the raw value (e.g. plain ids)."""
    v = value.strip().replace(" ", "+").replace("-", "+").replace("_", "/")
    try:
        text = base64.b64decode(v + "=" * (-len(v) % 4), validate=True).decode("utf-8")
        if text.isprintable() and not value.isdigit():
            return text
    except (binascii.Error, UnicodeDecodeError):
        pass
    return value


def query(path):
    pairs = [p.split("=", 1) for p in path.partition("?")[2].split("&") if p]
    return {p[0]: b64(unquote(p[1])) if len(p) > 1 else "" for p in pairs}


def account(data, uid):
    return next((a for a in data["accounts"] if a["uid"] == uid), {})


def login(data, q, base):
    reply = {"status": "failed", "login_id": "", "message": "", "login_type": "", "server_ip": base}
    acc = next((a for a in data["accounts"] if a["userid"] == q.get("userid") and a["type_id"] == q.get("type_id")), None)
    if acc is None:
        reply["message"] = "No account with this login id for this type."
    elif acc["password"] != q.get("password"):
        reply["message"] = "Wrong password."
    else:
        reply.update(status="success", login_id=acc["uid"], message="Welcome " + acc["name"], login_type=acc["login_type"])
    return reply


def own_row(acc, **extra):
    return dict(uid=acc["uid"], user_type="assessor", userid=acc["userid"], u_password=acc["password"],
                name=acc["name"], fathername="", mobile_no=acc["mobile_no"], **extra)


def assessor_sections(data, acc):
    batches, sets, yn = acc.get("batches", []), data["question_sets"], data["yes_no_options"]
    used = list(dict.fromkeys(s for b in batches for s in (b["theory_set"], b["viva_set"])))
    users = [own_row(acc, batch_id="0", jobrole="", paper_set_id="0", paper_type_id="0", paper_status="0")] if batches else []
    details, questions, expected = [], [], []
    for b in batches:
        for c in b["candidates"]:
            for ptype, sid in (("1", b["theory_set"]), ("2", b["viva_set"])):
                users.append(dict(batch_id=b["batch_id"], uid=c["uid"], user_type="user", userid=c["userid"],
                                  u_password=c["password"], name=c["name"], fathername=c["fathername"],
                                  mobile_no=c["mobile_no"], jobrole=b["jobrole"], paper_set_id=sid, paper_type_id=ptype,
                                  paper_status="0", user_start_time="", user_end_time="", consumed_time=""))
            details.append(dict(user_id=c["uid"], city_id=c["city_id"], mobile_no=c["mobile_no"], dob=c["dob"],
                                address=c["address"], created_at=b["assessment_date"], login_count="0", paper_start="0"))
    for sid in used:
        for q in sets[sid]:
            row = dict(qid=q["qid"], q_common_id=q["q_common_id"], set_id=sid, eng_q=q["eng_q"], hindi_q=q["hindi_q"],
                       viva_expected_answer=q.get("viva_expected_answer", ""),
                       hindi_viva_expected_answer=q.get("hindi_viva_expected_answer", ""), question_image="")
            eng, hindi = q.get("eng_options", [""] * 4), q.get("hindi_options", [""] * 4)
            for i, letter in enumerate("abcd"):
                row.update({"eng_option_" + letter: eng[i], "hindi_option_" + letter: hindi[i], "option_%s_image" % letter: ""})
            questions.append(row)
            for e in q.get("expected", []):
                expected.append(dict(qid=q["qid"], q_common_id=q["q_common_id"], set_id=sid, expected_q_id=e["expected_q_id"],
                                     eng_expected_answer=e["eng"], hindi_expected_answer=e["hindi"],
                                     eng_option_a=yn["eng"][0], eng_option_b=yn["eng"][1],
                                     hindi_option_a=yn["hindi"][0], hindi_option_b=yn["hindi"][1]))
    mon = acc.get("monitoring_batches", [])
    return {
        "batch_record": [dict(batch_id=b["batch_id"], batch_name=b["batch_name"], assessor_name=acc["name"],
                              assessment_date=b["assessment_date"], assessment_total_time=b["assessment_total_time"],
                              photo_taken_time=b["photo_taken_time"]) for b in batches],
        "user_array": users, "question_record": questions, "viva_expected": expected,
        "user_question_paper": [],  # answers given so far: none, as no candidate of the data has started a paper
        "user_detail": details,
        "city_record": data["cities"] if batches else [],
        "batches": [dict(canter_id=m["center_id"], batch_id=m["batch_id"], batch_name=m["batch_name"], timefrom=m["timefrom"],
                         timeto=m["timeto"], course_id=m["course_id"]) for m in mon],
        "users_details": {str(i + 1): [dict(canter_id=m["center_id"], user_batch_id=m["batch_id"], userid=c["userid"],
                                            uid=c["uid"], name=c["name"], user_mobile=c["mobile_no"], course_id=m["course_id"])
                                       for c in m["candidates"]] for i, m in enumerate(mon)},
    }


def audit_sections(data, acc):
    centres, yn = acc.get("centres", []), data["yes_no_options"]
    return {
        "user_array": [own_row(acc)] if centres else [],
        "question_record": [dict(qid=q["q_common_id"], q_common_id=q["q_common_id"], set_id=n["set_id"], c_id=c["c_id"],
                                 nos_id=n["nos_id"], questiontype="yes_no", eng_q=q["eng_q"], hindi_q=q["hindi_q"],
                                 eng_option_a=yn["eng"][0], eng_option_b=yn["eng"][1],
                                 hindi_option_a=yn["hindi"][0], hindi_option_b=yn["hindi"][1])
                            for c in centres for n in c["nos"] for q in n["questions"]],
        "nos_detail": [dict(nos_id=n["nos_id"], c_id=c["c_id"], nos_name=n["nos_name"]) for c in centres for n in c["nos"]],
        "centre_records": [{k: c[k] for k in ("c_id", "center_id", "center_name", "center_address", "photo_width", "photo_height")}
                           for c in centres],
    }


def physical_sections(data, acc):
    batches = acc.get("physical_batches", [])
    return {
        "batch_record": [dict({k: b[k] for k in ("batch_id", "batch_no", "batch_name", "city", "assessment_date",
                                                 "assessment_total_time")}, assessor_name=acc["name"]) for b in batches],
        "user_array": [dict(batch_id=b["batch_id"], user_type="user", userid=c["userid"], uid=c["uid"], name=c["name"],
                            fathername=c["fathername"], mobile_no=c["mobile_no"], u_password="",
                            enrolment_no=c["enrolment_no"], user_status="1") for b in batches for c in b["candidates"]],
        "nos_record": acc.get("nos", []) if batches else [],
    }


def import_assessment(data, q):
    acc, type_id = account(data, q.get("assessor_id")), q.get("type_id")
    if type_id == "center_audit":
        return audit_sections(data, acc)
    if type_id == "physical_assessment_new":
        return physical_sections(data, acc)
    return assessor_sections(data, acc)


def nos_sync(data, q):
    centre = next((c for c in account(data, q.get("u_id")).get("centres", []) if c["c_id"] == q.get("c_id")), {})
    nos = next((n for n in centre.get("nos", []) if n["nos_id"] == q.get("nos_id")), {})
    return {"question_record": [{"q_common_id": x["q_common_id"]} for x in nos.get("questions", [])]}


def export(store, name, body):
    try:
        data = ET.fromstring(body.encode("utf-8")).find("data")
    except ET.ParseError:
        return {"status": "success", "export_status": "1", "message": "Export refused: the body is not well-formed XML."}
    if data is None:
        return {"status": "success", "export_status": "1", "message": "Export refused: no <data> element received."}
    text = data.text or ""
    folder = os.path.join(store, name)
    os.makedirs(folder, exist_ok=True)
    path = os.path.join(folder, "%04d.json" % (len(os.listdir(folder)) + 1))
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)
    try:
        obj = json.loads(text)
    except ValueError:
        obj = None
    if not isinstance(obj, dict):
        return {"status": "success", "export_status": "1", "message": "Export refused: the data is not a JSON object."}
    counts = {k: len(v) for k, v in obj.items() if isinstance(v, list) and v}
    if not counts:
        return {"status": "success", "export_status": "1", "message": "Export refused: the data holds no records."}
    return {"status": "success", "export_status": "0", "message": "Received %d records (%s), saved as %s." % (
        sum(counts.values()), ", ".join("%s: %d" % kv for kv in counts.items()), os.path.relpath(path, store))}


class Handler(BaseHTTPRequestHandler):
    def handle_request(self, body):
        script, q, srv = self.path.partition("?")[0], query(self.path), self.server
        name = script[len("/offline_api/"):-len(".php")] if re.fullmatch(r"/offline_api/\w+\.php", script) else ""
        if name == "agent_login":
            reply = login(srv.data, q, srv.base)
        elif name == "import_assessment":
            reply = import_assessment(srv.data, q)
        elif name == "nos_sync":
            reply = nos_sync(srv.data, q)
        elif name in EXPORTS:
            reply = export(srv.store, name, body)
        else:
            reply = None
        out = json.dumps(reply if reply is not None else {"status": "failed", "message": "Unknown request"},
                         ensure_ascii=False).encode("utf-8")
        self.send_response(200 if reply is not None else 404)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def do_GET(self):
        self.handle_request("")

    def do_POST(self):
        self.handle_request(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace"))

    def log_message(self, fmt, *args):
        # The query carries passwords, so only the script is logged.
        sys.stderr.write("%s %s\n" % (self.command, self.path.partition("?")[0]))


def main():
    p = argparse.ArgumentParser(description="Stand-in for the app's server.")
    p.add_argument("--port", type=int, default=8089)
    p.add_argument("--store", default=os.path.join(HERE, "received"))
    p.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = p.parse_args()
    srv = HTTPServer(("127.0.0.1", args.port), Handler)
    with open(args.data, encoding="utf-8") as f:
        srv.data = json.load(f)
    srv.store, srv.base = args.store, "http://localhost:%d" % args.port
    print("stand-in server on %s/offline_api/, storing exports in %s" % (srv.base, args.store), flush=True)
    srv.serve_forever()


if __name__ == "__main__":
    main()
