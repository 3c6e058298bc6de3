# Stand-in for the app's backend (app/http/api/*), the ocean offers API (OCRRepository.search) and Azure Blob storage.
"""Serves the app's 29 endpoints, the offers path and path-style Blob REST under /devstoreaccount1/,
all from memory and stubs/backend/data.json. Usage: python3 server.py [--port N]"""
import argparse, base64, datetime as dt, hashlib, html, json, math, os, re, secrets, signal, struct, sys, threading, time, uuid, zlib
from email.utils import formatdate
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    D = json.load(f)
LOCK = threading.Lock()
TOKEN_MS = 7 * 24 * 3600 * 1000
CODE_MS = 10 * 60 * 1000
OK = "SYSTEM_SUCCESS"
codes, users, tokens, snapshots, quotes, uploads, last = {}, {}, {}, {}, {}, [], {}
containers, blobs, staged = {}, {}, {}
DAYS = ["Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"]

# locations: each city gives a city, a port and an area (door) location; ids 1nnn, 2nnn, 3nnn
CITY, CITY_OF, LOC = {}, {}, {}
KIND = {"LOCATION_CITY": "1", "LOCATION_PORT": "2", "LOCATION_AREA": "3"}
for i, (key, name, code, cc, country, region, lat, lng, port) in enumerate(D["cities"], 1):
    CITY[key] = dict(n="%03d" % i, name=name, code=code, cc=cc, country=country, region=region, lat=lat, lng=lng, port=port)
    CITY_OF[code] = CITY_OF[key] = key
    for kind, pre in KIND.items():
        lid = pre + CITY[key]["n"]
        label = {"1": name, "2": port, "3": name + " (door)"}[pre]
        LOC[lid] = dict(id=lid, parentLocationId=None if pre == "1" else "1" + CITY[key]["n"], locationName=label,
                        locationType=kind, latitude=str(lat), longitude=str(lng), locationCode=code, locationEnName=label)
        CITY_OF[lid] = key
PORT = {p[0]: p for p in D["truckPorts"]}
STREET = {s[0]: s for s in D["streets"]}
CAT = {c[0]: c for c in D["categories"]}


def now_ms():
    return int(time.time() * 1000)


def ok(data=None):
    return {"data": data, "code": OK, "msg": "success"}


def cost(name, amount, cur):
    return dict(name=name, amount="%.2f" % amount, costUnit="per container", currency=cur)


def usd(amount, cur):
    return amount * D["fx"][cur]


def km(lat1, lng1, lat2, lng2):  # road distance estimate: great circle x 1.25
    a = math.sin(math.radians(lat2 - lat1) / 2) ** 2 + math.cos(math.radians(lat1)) * math.cos(math.radians(lat2)) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 6371 * 2 * math.asin(math.sqrt(a)) * 1.25


def sales(key, product):
    for s in D["sales"]:
        if s[3] == product and s[2] == (CITY_OF.get(key) or CITY_OF.get(str(key).upper())):
            return dict(id=s[0], name=s[1], locationId="1" + CITY[s[2]]["n"], productType=s[3], contact=s[4], dept=s[5], email=s[6])
    return None


def surcharges(rows, direction):
    return [dict(surchargeID=s[0], newID=s[0] + "-" + direction[0], surchargeName=s[1], tariff=s[2], chargeBase=s[3], remarks=s[4])
            for s in rows if direction in s[5]]


class Ctx:
    def __init__(self, h, q, body, uid, token):
        self.h, self.q, self.body, self.uid, self.token = h, q, body, uid, token
        self.lang = h.headers.get("User-Language", "en-US")
        self.host = h.headers.get("Host", "127.0.0.1")

    def err(self, code, key):
        return {"data": None, "code": code, "msg": D["messages"][key][1 if self.lang.lower().startswith("zh") else 0]}

    def snapshot(self, product, base, cur, pid, detail):
        sid = "S" + secrets.token_hex(6)
        s = dict(id=sid, uniqueId="%s-%s" % (dt.date.today().strftime("%Y%m%d"), secrets.token_hex(3).upper()), productId=pid,
                 productType=product, refererProductType=self.body.get("refererProductType ") or self.h.headers.get("refererProductType"),
                 currency=cur, companyCode=users[self.uid]["companyCode"], basePrice=round(float(base), 2))
        snapshots[sid] = dict(s, userId=self.uid, detail=detail, actions=[])
        return s


R = {}


def route(method, path, auth=True):
    def deco(fn):
        R[(method, path)] = (fn, auth)
        return fn
    return deco


# ---- user ----
def new_user(**kw):
    u = dict(id="U" + secrets.token_hex(4), userName=None, nickName=None, userAvatar=None, companyName=None, companyCode="DEFAULT",
             mobile=None, email=None, wechatOpenId=None, jobTitle=None, state=1, regType="PHONE")
    u.update(kw)
    users[u["id"]] = u
    return u


def login_ok(u):
    token, expire = secrets.token_hex(16), now_ms() + TOKEN_MS
    tokens[token] = [u["id"], expire]
    return ok(dict(userInfo=u, expire=expire, hasEdit=bool(u["userName"]), token=token))


def send_code(r, to, valid):
    if not valid:
        return r.err("SYSTEM_PARAM_ERR", "param")
    codes[to] = ["%06d" % secrets.randbelow(10 ** 6), now_ms(), False]
    return ok(True)


def code_ok(to, vcode):
    c = codes.get(to)
    if not c or c[2] or c[0] != str(vcode or "") or now_ms() - c[1] > CODE_MS:
        return False
    c[2] = True
    return True


@route("POST", "/user/sendVcode", False)
def send_vcode(r):
    phone = str(r.body.get("phone") or "").strip()
    return send_code(r, phone, re.fullmatch(r"\d{5,15}", phone))


@route("POST", "/user/sendMailVcode", False)
def send_mail_vcode(r):
    mail = str(r.body.get("mail") or "").strip().lower()
    return send_code(r, mail, re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", mail))


@route("POST", "/user/login", False)
def login(r):
    phone = str(r.body.get("phone") or "").strip()
    if not code_ok(phone, r.body.get("vcode")):
        return r.err("USER_VCODE_ERR", "vcode")
    return login_ok(next((u for u in users.values() if u["mobile"] == phone), None) or new_user(mobile=phone, regType="PHONE"))


@route("POST", "/user/mailLogin", False)
def mail_login(r):
    mail = str(r.body.get("mail") or "").strip().lower()
    if not code_ok(mail, r.body.get("vcode")):
        return r.err("USER_VCODE_ERR", "vcode")
    return login_ok(next((u for u in users.values() if u["regType"] == "EMAIL" and u["email"] == mail), None)
                    or new_user(email=mail, regType="EMAIL"))


@route("POST", "/user/wxlogin", False)
def wx_login(r):
    oid = str(r.body.get("openId") or "").strip()
    if not oid:
        return r.err("SYSTEM_PARAM_ERR", "param")
    return login_ok(next((u for u in users.values() if u["wechatOpenId"] == oid), None) or new_user(wechatOpenId=oid, regType="WECHAT"))


@route("POST", "/user/edit")
def edit_user(r):
    b, u = r.body, users[r.uid]
    if not b.get("userName") or (b.get("email") and "@" not in b["email"]):
        return r.err("SYSTEM_PARAM_ERR", "param")
    for k in ("userName", "nickName", "userAvatar", "companyName", "companyCode", "email", "jobTitle"):
        if b.get(k) is not None:
            u[k] = b[k]
    if u["userAvatar"] and "://" not in u["userAvatar"]:  # the uploader answers "bucket/name"; serve it from the blob store
        u["userAvatar"] = "http://%s/devstoreaccount1/%s" % (r.host, u["userAvatar"].lstrip("/"))
    return ok(u)


@route("GET", "/user/userInfo")
def user_info(r):
    return ok(users[r.uid])


@route("POST", "/user/logout")
def logout(r):
    tokens.pop(r.token, None)
    return ok(None)


# ---- common ----
@route("GET", "/appbanner/listBanner")
def banners(r):
    os_ = r.q.get("os", "")
    return ok([dict(id=b["id"], name=b["name"], bannerUrl="http://%s/banner/%s.png" % (r.host, b["id"]),
                    webUrl="http://%s/banner/%s.html" % (r.host, b["id"]), bannerRank=str(b["rank"]), remark=b["remark"],
                    createTime=b["created"], updateTime=b["created"], state=b["state"])
               for b in sorted(D["banners"], key=lambda b: b["rank"]) if b["state"] == 1 and b["os"] in (os_, "all")])


@route("POST", "/userlocation/uploadLocation")
def upload_location(r):
    try:
        float(r.body["latitude"]), float(r.body["longitude"])
    except (KeyError, TypeError, ValueError):
        return r.err("SYSTEM_PARAM_ERR", "param")
    uploads.append(dict(r.body, userId=r.uid, time=now_ms()))
    return ok(None)


@route("GET", "/transportlocation/queryCityByLocationName")
def city_by_name(r):
    kw = r.q.get("locationNameLike", "").strip().lower()
    return ok([l for l in LOC.values() if l["locationType"] == "LOCATION_CITY"
               and (kw in l["locationName"].lower() or kw in l["locationCode"].lower())])


@route("GET", "/transportlocation/queryCityByLocationCode")
def city_by_code(r):
    key = CITY_OF.get(r.q.get("locationCode", "").upper())
    return ok(LOC["1" + CITY[key]["n"]] if key else None)


@route("GET", "/bookingsales/queryByLocation")
def sales_by_location(r):
    return ok(sales(r.q.get("locationId"), r.q.get("productType", "PRODUCT_TRANSPORT_OCEAN")))


# ---- ocean ----
@route("POST", "/transportocean/snapshoot")
def ocean_snapshoot(r):
    b = r.body
    try:
        base = float(b.get("basePrice") or 0)
    except (TypeError, ValueError):
        return r.err("SYSTEM_PARAM_ERR", "param")
    if not b.get("fromLocationId") or not b.get("toLocationId"):
        return r.err("SYSTEM_PARAM_ERR", "param")
    pid = "%s-%s-%s" % (b["fromLocationId"], b["toLocationId"], b.get("containerName"))
    return ok(r.snapshot("PRODUCT_TRANSPORT_OCEAN", base, b.get("currency") or "USD", pid, b))


def snapshot_action(r):
    p = r.body if r.h.command == "POST" else r.q
    s = snapshots.get(p.get("snapshootId"))
    if not s or s["userId"] != r.uid or s["productType"] != SNAP_PRODUCT[r.h.path.split("/")[1]]:
        return r.err("SYSTEM_NOT_FOUND", "notfound")
    if not p.get("imageUrl") or not p.get("actionType"):
        return r.err("SYSTEM_PARAM_ERR", "param")
    s["actions"].append(dict(imageUrl=p["imageUrl"], actionType=p["actionType"], time=now_ms()))
    return ok(True)


SNAP_PRODUCT = {"transportocean": "PRODUCT_TRANSPORT_OCEAN", "transporticr": "PRODUCT_TRANSPORT_ICR",
                "brarimexBookingTruck": "PRODUCT_TRANSPORT_TRUCK", "brarimexBookingCHB": "PRODUCT_TRANSPORT_CHB"}
for _m, _p in (("GET", "/transportocean/snapshootAction"), ("GET", "/transporticr/snapshootAction"),
               ("GET", "/brarimexBookingTruck/snapshootAction"), ("POST", "/brarimexBookingCHB/snapshootAction")):
    route(_m, _p)(snapshot_action)


def port_at(key, day, hour):
    c = CITY[key]
    return dict(type="PORT", siteGeoId="G2" + c["n"], cityGeoId="G1" + c["n"], rkstCode=c["code"], unLocCode=c["code"],
                siteName=c["port"], cityName=c["name"], regionName=c["region"], countryCode=c["cc"], countryName=c["country"],
                date=day.isoformat(), time=hour)


def surcharge(rate, cur, qty, s):
    return dict(rate=int(rate), rateusd=round(usd(rate, cur), 2), qty=qty, amount=int(rate) * qty, amountusd=round(usd(rate, cur) * qty, 2),
                currency=cur, ratebasis="PER_DOC" if s.get("doc") else "PER_CONTAINER", ratetype=s["type"],
                ratetypecode=s["type"][:3], chargecode=s["code"], chargedescription=s["desc"])


def offers(r, brand, day):
    q = r.q
    m = re.fullmatch(r"(\d+)x(\w+)", q.get("containers", ""))
    spec = m and D["containers"].get(m.group(2))
    if not spec:
        return None
    qty, ckey, factor = int(m.group(1)), m.group(2), D["containerFactor"][m.group(2)]
    teu = spec[5]
    out = []
    for i, o in enumerate(D["ocean"]):
        if o["brand"] != brand or CITY[o["from"]]["code"] != q.get("originRkstCode") or CITY[o["to"]]["code"] != q.get("destinationRkstCode"):
            continue
        if q.get("productCode", "FxdSpt") != "FxdSpt":
            continue
        fc, tc = CITY[o["from"]], CITY[o["to"]]
        offer_id = (i + 1) * 10 ** 8 + int(day.strftime("%y%m%d"))
        first = day + dt.timedelta((o["dow"] - day.weekday()) % 7)
        routes = []
        for k in range(3):
            dep = first + dt.timedelta(7 * k)
            arr = dep + dt.timedelta(o["days"])
            v = D["vessels"][(i + dep.isocalendar()[1]) % len(D["vessels"])]
            vessel = dict(code=v[0], name=v[1], longName=v[1], flagCode=v[2], flagName=v[3], imoNumber=v[4], buildYear=v[5],
                          callSign=v[6], capacityTEU=v[7], vesselClass=None)
            voyage = "%03d%s" % (dep.isocalendar()[1], "W" if tc["lng"] < fc["lng"] else "E")
            frm, to = port_at(o["from"], dep, "18:00"), port_at(o["to"], arr, "06:00")
            bas = surcharge(round(o["p"] * factor), "USD", qty, dict(type="FREIGHT", code="BAS", desc="Basic ocean freight"))
            per_ctr, per_doc = [], []
            for s in D["oceanSurcharges"]:
                if dep.month in s.get("months", [dep.month]) and tc["cc"] in s.get("cc", [tc["cc"]]):
                    (per_doc if s.get("doc") else per_ctr).append(surcharge(s["r"] * (1 if s.get("doc") else teu), s["c"], 1 if s.get("doc") else qty, s))
            total = sum(x["amountusd"] for x in [bas] + per_ctr + per_doc)
            deadlines = [dict(deadlineKey=d[0], name=d[1], type=d[2], deadline=(dep - dt.timedelta(d[3])).isoformat() + "T12:00:00") for d in D["deadlines"]]
            routes.append(dict(
                offerId=str(offer_id),
                routeScheduleFull=dict(
                    brandScac=brand.upper(), routeCode=o["svc"], direction="WEST" if tc["lng"] < fc["lng"] else "EAST",
                    productId=str(o["gcss"]), productSequence=str(k + 1), fromLocation=frm, toLocation=to, firstLoadPort=frm,
                    lastDischargePort=to, hasInlandExport=False, hasInlandImport=False, vessel=vessel, voyageNumber=voyage,
                    transitTime=str(o["days"] * 1440), fmcRegulationApplies=tc["cc"] == "US",
                    scheduleDetails=[dict(deadlines=deadlines, fromLocation=frm, toLocation=to,
                                          transport=dict(transportMode="MVS", vessel=vessel, tradeLane=o["name"], voyageNumber=voyage),
                                          serviceCode=o["svc"], serviceName=o["name"], carrierCode=brand.upper(), routingType="DIRECT")]),
                importDnDConditions=[dict(direction="IMPORT", chargeType=d["type"], containerSizeType=ckey, commodity="GENERAL",
                                          freetimeStartEvent=d["start"], freetimeGrantInDays=d["free"], rkstCode=tc["code"], displayName=d["name"],
                                          chargePerDiemAfterFreetime=[dict(startDayOfCharge=t[0], endDayOfCharge=t[1], chargePerDiem=t[2] * teu,
                                                                           currencyOfCharge=d["c"]) for t in d["tiers"]]) for d in D["dnd"]],
                penaltyFees=[dict(containerSizeType=ckey, currency="USD",
                                  charges=[dict(penaltyType=p[0], chargeFee=p[2] * teu * qty, displayName=p[1]) for p in D["penalties"]])],
                price=dict(surcharges_per_doc=per_doc, prices_per_container=[dict(
                    priceid="%d-%d" % (offer_id, k + 1), containersizetype=ckey, priceValidFromDate=day.isoformat(), bas=bas,
                    surcharges_per_container=per_ctr)], total=round(total, 2), totalbas=bas["amountusd"]),
                rollableOptionEnabled=(dep - dt.date.today()).days > 7))
        out.append(dict(productOffer=dict(
            offerId=offer_id, productCode="FxdSpt", productName="Spot fixed price", productVersion=1, gcssProductId=o["gcss"],
            gcssProductIdWithVR=o["gcss"] * 10 + 1, brandScac=brand.upper(), routeCode=o["svc"],
            originRkstCode=fc["code"], originGeoId="G1" + fc["n"], originDisplayName="%s, %s" % (fc["name"], fc["country"]),
            originCityName=fc["name"], originCountryName=fc["country"], originRegionName=fc["region"], originUnLocCode=fc["code"],
            destinationRkstCode=tc["code"], destinationGeoId="G1" + tc["n"], destinationDisplayName="%s, %s" % (tc["name"], tc["country"]),
            destinationCityName=tc["name"], destinationCountryName=tc["country"], destinationRegionName=tc["region"], destinationUnLocCode=tc["code"],
            originServiceMode="CY", destinationServiceMode="CY", validFromDate=day.isoformat(), validToDate=(day + dt.timedelta(30)).isoformat(),
            deepLink=None,
            containers=None if q.get("includeContainerInfo") == "false" else [dict(
                size=spec[0], height=spec[1], type=spec[2], iso=spec[3], name=ckey, label=spec[4], amount=qty, mtonPrCntr=spec[6],
                isSpotSupported=True, spotSupported=True, cargoType="REEF" if spec[7] else "DRY", reefer=spec[7])]),
            routeSchedulesWithPrices=routes))
    return dict(offers=out, spotScope=dict(spotSupported=bool(out), spotOnlyAllowedFreesale=False))


OFFERS = re.compile(r"/offers/v2/offers/brand/([^/]+)/departuredate/(\d{4}-\d{2}-\d{2})$")


# ---- rail ----
@route("GET", "/transporticr/queryLocationByFromLocationId")
def rail_destinations(r):
    fc, kind = CITY_OF.get(r.q.get("fromLocationId")), KIND.get(r.q.get("toLocationType"))
    if not fc or not kind:
        return r.err("SYSTEM_PARAM_ERR", "param")
    return ok([LOC[kind + CITY[k]["n"]] for k in dict.fromkeys(rt["to"] for rt in D["rail"] if rt["from"] == fc)])


@route("GET", "/transporticr/booking")
def rail_booking(r):
    q = r.q
    fc, tc, size = CITY_OF.get(q.get("fromLocationId")), CITY_OF.get(q.get("toLocationId")), q.get("containerModelId")
    try:
        bits = int(q.get("frequencySum") or 0)
    except ValueError:
        bits = -1
    if not fc or not tc or size not in D["railFactor"] or bits < 0:
        return r.err("SYSTEM_PARAM_ERR", "param")
    door = {"ORIGIN_CHARGES": q.get("fromLocationType") == "LOCATION_AREA", "DESTINATION_CHARGES": q.get("toLocationType") == "LOCATION_AREA"}
    f, out = D["railFactor"][size], []
    for rt in D["rail"]:
        if rt["from"] != fc or rt["to"] != tc or (bits and not rt["freq"] & bits):
            continue
        freight = rt["p"] * f
        costs = {"BASIC_CHARGE": [cost("Rail freight", freight, "USD")], "ORIGIN_CHARGES": [], "DESTINATION_CHARGES": []}
        inland, sums = 0.0, {"USD": freight}
        for c in D["railCharges"]:
            if c.get("door") and not door[c["side"]]:
                continue
            costs[c["side"]].append(cost(c["n"], c["r"] * f, c["c"]))
            sums[c["c"]] = sums.get(c["c"], 0) + c["r"] * f
            inland += usd(c["r"] * f, c["c"]) if c.get("door") else 0
        total = sum(usd(v, k) for k, v in sums.items())
        pid = "%s-%s-%s%s" % (rt["id"], size, "D" if door["ORIGIN_CHARGES"] else "P", "D" if door["DESTINATION_CHARGES"] else "P")
        quotes[pid] = dict(total=total, freight=freight)
        out.append(dict(id=pid, bookingSales=sales(fc, "PRODUCT_TRANSPORT_ICR"),
                        costValidityDate=(dt.date.today() + dt.timedelta(14)).isoformat(),
                        sumBASAndIHI=cost("Rail freight and inland haulage", freight + inland, "USD"),
                        baseSumPriceMap=cost("Rail freight", freight, "USD"),
                        frequency=", ".join(d for i, d in enumerate(DAYS) if rt["freq"] & (1 << i)),
                        sumCurrencyCost={k: round(v, 2) for k, v in sums.items()}, minTransitTime=rt["min"], maxTransitTime=rt["max"],
                        costListMap=costs, gateWay=rt["gw"][0], gateWayLocaltionId=rt["gw"][1], total=total))
    out.sort(key=lambda x: (x["minTransitTime"], x["total"]) if q.get("orderBy") == "min_transit_time" else (x["total"], x["minTransitTime"]))
    for x in out:
        del x["total"]
    return ok(out)


@route("GET", "/transporticr/snapshoot")
def rail_snapshoot(r):
    qt = quotes.get(r.q.get("productId"))
    if not qt:
        return r.err("SYSTEM_NOT_FOUND", "notfound")
    return ok(r.snapshot("PRODUCT_TRANSPORT_ICR", qt["total"], "USD", r.q["productId"], qt))


# ---- trucking and customs brokerage ----
def categories(r):
    d = r.body.get("direction")
    return ok([dict(categoryName=c[1], categoryID=c[0]) for c in D["categories"] if d in c[2]])


route("POST", "/brarimexBookingCHB/getCategoryData")(categories)


@route("POST", "/brarimexBookingTruck/getAllContainer")
def truck_containers(r):
    return ok([dict(containerID=c[0], name=c[1], value=c[2]) for c in D["truckContainers"]])


@route("POST", "/brarimexBookingTruck/getStreetCodeByLocation")
def street_code(r):
    try:
        lat, lng = float(r.body["latitude"]), float(r.body["longitude"])
    except (KeyError, TypeError, ValueError):
        return r.err("SYSTEM_PARAM_ERR", "param")
    s = min(D["streets"], key=lambda s: km(lat, lng, s[3], s[4]))
    if km(lat, lng, s[3], s[4]) > 30:
        return r.err("TRUCK_AREA_UNSUPPORTED", "area")
    return ok(dict(streetName=s[1], streetCode=s[0], fullName=s[2]))


def lanes(street, direction):
    s = STREET.get(street)
    ports = [(km(s[3], s[4], p[3], p[4]), p) for p in D["truckPorts"] if s and direction in p[5]]
    return sorted((d, p) for d, p in ports if d <= D["truck"]["maxKm"])


@route("POST", "/brarimexBookingTruck/getAvailablePortByLoAndLa")
def truck_ports(r):
    if r.body.get("streetCode") not in STREET:
        return r.err("SYSTEM_PARAM_ERR", "param")
    return ok([dict(name=p[1], portID=p[0]) for d, p in lanes(r.body["streetCode"], r.body.get("direction"))])


def chb_quote(direction, port_id, cat_id):
    p, c, t = PORT.get(port_id), CAT.get(cat_id), D["chb"]
    if not p or not p[6] or direction not in p[5] or not c or direction not in c[2]:
        return None
    valid = (dt.date.today() + dt.timedelta(t["days"])).isoformat()
    kids = [dict(unit=t["cur"], basicPrice=round(price * c[3], 2), totalPrice=round(price * c[3] * (1 + t["vat"] / 100), 2),
                 service=name, validityDate=valid, vat=str(t["vat"])) for name, price in t[direction]]
    s = sales(p[2], "PRODUCT_TRANSPORT_CHB")
    return dict(children=kids, serviceType=2, unit=t["cur"], totalPrice=round(sum(k["totalPrice"] for k in kids), 2),
                service="Customs brokerage %s, %s" % (direction.lower(), p[1]), basicPrice=round(sum(k["basicPrice"] for k in kids), 2),
                validityDate=valid, vat=str(t["vat"]), available=True, productGUID="CHB-%s-%s-%s" % (port_id, direction, cat_id),
                surchargeResultList=surcharges(D["chbSurcharges"], direction), snapshootId=None, uniqueId=None,
                customerServiceContact=s and s["contact"], customerServiceEmail=s and s["email"])


@route("POST", "/brarimexBookingTruck/getQuotation")
def truck_quote(r):
    b, t = r.body, D["truck"]
    direction, cat = b.get("direction"), CAT.get(b.get("categoryId"))
    lane = next((d for d, p in lanes(b.get("streetCode"), direction) if p[0] == b.get("portId")), None)
    if lane is None or b.get("containerId") not in t["perKm"] or not cat or direction not in cat[2]:
        return r.err("SYSTEM_NOT_FOUND", "noquote")
    basic = round(max(t["min"], lane * t["perKm"][b["containerId"]]) * cat[3], 2)
    total = round(basic * (1 + t["vat"] / 100), 2)
    p, street = PORT[b["portId"]], STREET[b["streetCode"]]
    guid = "TRK-%s-%s-%s" % (b["streetCode"], b["portId"], b["containerId"])
    snap = r.snapshot("PRODUCT_TRANSPORT_TRUCK", total, t["cur"], guid, dict(b, km=round(lane, 1)))
    s = sales(p[2], "PRODUCT_TRANSPORT_TRUCK")
    return ok(dict(chbData=chb_quote(direction, b["portId"], b["categoryId"]), serviceType=1, unit=t["cur"], totalPrice=total,
                   service="Trucking %s %s %s" % (street[1], "to" if direction == "EXPORT" else "from", p[1]), basicPrice=basic,
                   validityDate=(dt.date.today() + dt.timedelta(t["days"])).isoformat(), vat=str(t["vat"]), available=True,
                   productGUID=guid, snapshootId=snap["id"], uniqueId=snap["uniqueId"],
                   surchargeResultList=surcharges(D["truckSurcharges"], direction),
                   customerServiceContact=s and s["contact"], customerServiceEmail=s and s["email"]))


@route("POST", "/brarimexBookingLocation/getPortData")
def chb_ports(r):
    d = r.q.get("chbDirection")
    return ok([dict(portName=p[1], portID=p[0]) for p in D["truckPorts"] if p[6] and d in p[5]])


@route("POST", "/brarimexBookingCHB/bookingCHB")
def chb_booking(r):
    q = chb_quote(r.body.get("direction"), r.body.get("portId"), r.body.get("categoryId"))
    if not q:
        return r.err("SYSTEM_NOT_FOUND", "noquote")
    snap = r.snapshot("PRODUCT_TRANSPORT_CHB", q["totalPrice"], q["unit"], q["productGUID"], r.body)
    q.update(snapshootId=snap["id"], uniqueId=snap["uniqueId"])
    return ok(q)


def png(w, h, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    raw = (b"\x00" + bytes(rgb) * w) * h
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def xml_error(code, msg):
    return ('<?xml version="1.0" encoding="utf-8"?><Error><Code>%s</Code><Message>%s</Message></Error>' % (code, msg)).encode()


def stamp():
    t = time.time()
    return '"0x%X"' % time.time_ns(), formatdate(t, usegmt=True)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *a):
        pass

    def send(self, status, body=b"", ctype="application/json; charset=utf-8", headers=()):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def handle_any(self):
        u = urlsplit(self.path)
        path, q = unquote(u.path), {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        if path.startswith("/devstoreaccount1/"):
            with LOCK:
                return self.blob(path[len("/devstoreaccount1/"):], q, raw)
        if path.startswith("/__test/"):
            with LOCK:
                return self.test(path, q)
        m = re.fullmatch(r"/banner/(\w+)\.(png|html)", path)
        b = m and next((b for b in D["banners"] if b["id"] == m.group(1)), None)
        if b:
            if m.group(2) == "png":
                return self.send(200, png(375, 150, b["color"]), "image/png")
            return self.send(200, ("<html><body><h1>%s</h1><p>%s</p></body></html>" % (html.escape(b["name"]), html.escape(b["remark"]))).encode(),
                             "text/html; charset=utf-8")
        headers = {}
        for k, v in self.headers.items():
            headers[k] = headers[k] + ", " + v if k in headers else v
        with LOCK:
            last.clear()
            last.update(method=self.command, path=path, query=q, headers=headers)
        m = OFFERS.search(path)
        if m and self.command == "GET":
            try:
                day = dt.date.fromisoformat(m.group(2))
            except ValueError:
                day = None
            with LOCK:
                res = day and offers(Ctx(self, q, {}, None, None), m.group(1), day)
            return self.send(200, res) if res else self.send(400, {"error": "invalid departure date or containers"})
        fn, auth = R.get((self.command, path.rstrip("/")), (None, False))
        ctx = Ctx(self, q, {}, None, self.headers.get("token"))
        if not fn:
            return self.send(404, ctx.err("SYSTEM_NOT_FOUND", "notfound"))
        try:
            ctx.body = json.loads(raw) if raw.strip() else {}
            assert isinstance(ctx.body, dict)
        except (ValueError, AssertionError):
            return self.send(200, ctx.err("SYSTEM_PARAM_ERR", "param"))
        with LOCK:
            if auth:
                t = tokens.get(ctx.token)
                if not t or t[1] <= now_ms():
                    return self.send(200, ctx.err("SYSTEM_TOKEN_INVALID", "token"))
                ctx.uid = t[0]
            res = fn(ctx)
        self.send(200, res)

    do_GET = do_POST = do_PUT = do_HEAD = do_DELETE = handle_any

    def test(self, path, q):
        if path == "/__test/code" and self.command == "GET":
            c = codes.get(q.get("to", "").strip().lower())
            return self.send(200, {"to": q.get("to"), "code": c[0]}) if c else self.send(404, {"error": "no code sent to this address"})
        if path == "/__test/expire" and self.command == "POST":
            t = tokens.get(q.get("token"))
            if t:
                t[1] = 0
            return self.send(200 if t else 404, {"expired": bool(t)})
        if path == "/__test/locations":
            return self.send(200, uploads)
        if path == "/__test/last-headers":
            return self.send(200, last)
        if path == "/__test/snapshots":
            return self.send(200, list(snapshots.values()))
        self.send(404, {"error": "unknown test path"})

    def blob(self, rest, q, raw):
        """Path-style Blob REST: container exists/create/acl, block blob put (whole or in blocks), blob get."""
        name, _, blob_name = rest.partition("/")
        etag, modified = stamp()
        base = [("x-ms-request-id", str(uuid.uuid4())), ("x-ms-version", self.headers.get("x-ms-version", "2018-03-28"))]

        def fail(status, code, msg):
            self.send(status, b"" if self.command == "HEAD" else xml_error(code, msg), "application/xml", base + [("x-ms-error-code", code)])

        c = containers.get(name)
        if not blob_name and q.get("restype") == "container":
            if self.command == "PUT" and q.get("comp") == "acl":
                if not c:
                    return fail(404, "ContainerNotFound", "The specified container does not exist.")
                c.update(access=self.headers.get("x-ms-blob-public-access"), etag=etag, modified=modified)
                return self.send(200, b"", "application/xml", base + [("ETag", etag), ("Last-Modified", modified)])
            if self.command == "PUT":
                if c:
                    return fail(409, "ContainerAlreadyExists", "The specified container already exists.")
                containers[name] = dict(etag=etag, modified=modified, access=self.headers.get("x-ms-blob-public-access"))
                return self.send(201, b"", "application/xml", base + [("ETag", etag), ("Last-Modified", modified)])
            if self.command in ("GET", "HEAD"):
                if not c:
                    return fail(404, "ContainerNotFound", "The specified container does not exist.")
                h = base + [("ETag", c["etag"]), ("Last-Modified", c["modified"]), ("x-ms-lease-status", "unlocked"), ("x-ms-lease-state", "available")]
                if c["access"]:
                    h.append(("x-ms-blob-public-access", c["access"]))
                body = b'<?xml version="1.0" encoding="utf-8"?><SignedIdentifiers />' if q.get("comp") == "acl" else b""
                return self.send(200, body, "application/xml", h)
            return fail(400, "UnsupportedHttpVerb", "The resource doesn't support the specified HTTP verb.")
        if not c:
            return fail(404, "ContainerNotFound", "The specified container does not exist.")
        key = (name, blob_name)
        if self.command == "PUT":
            if q.get("comp") == "block":
                staged.setdefault(key, {})[q.get("blockid")] = raw
                return self.send(201, b"", "application/xml", base)
            ctype = self.headers.get("x-ms-blob-content-type") or "application/octet-stream"
            if q.get("comp") == "blocklist":
                parts = staged.get(key, {})
                ids = re.findall(r"<(?:Latest|Uncommitted|Committed)>([^<]*)<", raw.decode())
                if any(i not in parts for i in ids):
                    return fail(400, "InvalidBlockList", "The specified block list is invalid.")
                raw = b"".join(parts[i] for i in ids)
                staged.pop(key, None)
            elif self.headers.get("x-ms-blob-type") != "BlockBlob":
                return fail(400, "InvalidHeaderValue", "Only block blobs are served here.")
            md5 = base64.b64encode(hashlib.md5(raw).digest()).decode()
            blobs[key] = dict(data=raw, ctype=ctype, etag=etag, modified=modified, md5=md5)
            return self.send(201, b"", "application/xml", base + [("ETag", etag), ("Last-Modified", modified), ("Content-MD5", md5),
                                                                  ("x-ms-request-server-encrypted", "false")])
        if self.command in ("GET", "HEAD"):
            b = blobs.get(key)
            if not b:
                return fail(404, "BlobNotFound", "The specified blob does not exist.")
            return self.send(200, b["data"], b["ctype"], base + [("ETag", b["etag"]), ("Last-Modified", b["modified"]), ("Content-MD5", b["md5"]),
                                                                 ("x-ms-blob-type", "BlockBlob"), ("Accept-Ranges", "bytes")])
        fail(400, "UnsupportedHttpVerb", "The resource doesn't support the specified HTTP verb.")


def main():
    ap = argparse.ArgumentParser(description=__doc__)
    ap.add_argument("--port", type=int, default=0)
    srv = ThreadingHTTPServer(("127.0.0.1", ap.parse_args().port), Handler)
    srv.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    print("backend listening on http://127.0.0.1:%d/" % srv.server_address[1], flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()


if __name__ == "__main__":
    main()
