#!/usr/bin/env python3
"""Stand-in for the app's own backend server (the ".../api/" host of RestClient/RestClientNew),
which can't be had here.

Python 3.11 standard library only. Serves on 127.0.0.1 every endpoint the app's current code
calls (RestServices.kt), with the JSON field names its response classes read. It answers from the
request: Hijri dates (an Umm al-Qura-like rule worked out from new moons and the Mecca sunset),
prayer times and sun/moon data (computed for Kuwait City), tides, forecasts, holidays, distances
and paging are computed; texts, lists and settings come from data.json beside this file.

    python3 stubs/backend/server.py [PORT]        PORT, or env STUB_PORT, default 8765; 0 = any free port

Env: STUB_PORT_FILE (write the port there), STUB_STATE_FILE (device/contact state, default
/tmp/stub-backend-state.json), STUB_LATEST_VERSION / STUB_FORCE_UPDATE (override the version
setting: a numbered version below latest, or any other version when latest is not a number, gets
update_available; an unnumbered version such as the app's "YOUR_APP_ID" can't be compared with a
numbered one and gets none). "Now" and "today" are this machine's local clock read as Kuwait time
(UTC+3), the same clock the app on this machine reads. GET /api/_debug/devices shows the stored
devices and contact messages, for tests.
"""
import hashlib
import json
import math
import os
import struct
import sys
import threading
import zlib
from datetime import date, datetime, timedelta
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
STATE_FILE = os.environ.get("STUB_STATE_FILE", "/tmp/stub-backend-state.json")
STATE_LOCK = threading.Lock()
PRAYERS = ["Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"]  # Constant.fajr .. Constant.isha
PRAYER_KEYS = ["fajr_prayer", "sunrise", "duhur_prayer", "asr_prayer", "maghrib_prayer", "ishaa_prayer"]
VIEW_KEYS = ["view_fajr_prayer", "view_sunrise", "view_duhur_prayer", "view_view_asr_prayer",
             "view_maghrib_prayer", "view_ishaa_prayer"]


def tr(v, lang):
    """A data.json text: {en, ar} or a plain string; Arabic when asked and present."""
    if isinstance(v, dict) and set(v) <= {"en", "ar"}:
        return v.get(lang) or v.get("en", "")
    return v


# ---------------------------------------------------------------- astronomy (low precision)
def sind(x): return math.sin(math.radians(x))
def cosd(x): return math.cos(math.radians(x))
def tand(x): return math.tan(math.radians(x))
def asind(x): return math.degrees(math.asin(max(-1.0, min(1.0, x))))
def atan2d(y, x): return math.degrees(math.atan2(y, x))


def jd_at(d, hours, tz):
    """Julian day (UT) of local clock time `hours` on date d in zone UTC+tz."""
    return d.toordinal() + 1721424.5 + (hours - tz) / 24.0


def sun_pos(jd):
    """RA, Dec (deg), distance (AU), ecliptic longitude of the Sun (Astronomical Almanac)."""
    n = jd - 2451545.0
    L = (280.460 + 0.9856474 * n) % 360
    g = (357.528 + 0.9856003 * n) % 360
    lam = L + 1.915 * sind(g) + 0.020 * sind(2 * g)
    eps = 23.439 - 0.0000004 * n
    ra = atan2d(cosd(eps) * sind(lam), cosd(lam)) % 360
    return ra, asind(sind(eps) * sind(lam)), 1.00014 - 0.01671 * cosd(g) - 0.00014 * cosd(2 * g), lam % 360


def moon_pos(jd):
    """RA, Dec (deg), distance (km), ecliptic longitude, latitude, horizontal parallax (deg)."""
    T = (jd - 2451545.0) / 36525
    lam = (218.32 + 481267.881 * T + 6.29 * sind(135.0 + 477198.87 * T) - 1.27 * sind(259.3 - 413335.36 * T)
           + 0.66 * sind(235.7 + 890534.22 * T) + 0.21 * sind(269.9 + 954397.74 * T)
           - 0.19 * sind(357.5 + 35999.05 * T) - 0.11 * sind(186.5 + 966404.03 * T)) % 360
    beta = (5.13 * sind(93.3 + 483202.02 * T) + 0.28 * sind(228.2 + 960400.89 * T)
            - 0.28 * sind(318.3 + 6003.15 * T) - 0.17 * sind(217.6 - 407332.21 * T))
    par = (0.9508 + 0.0518 * cosd(135.0 + 477198.87 * T) + 0.0095 * cosd(259.3 - 413335.36 * T)
           + 0.0078 * cosd(235.7 + 890534.22 * T) + 0.0028 * cosd(269.9 + 954397.74 * T))
    eps = 23.439 - 0.0000004 * (jd - 2451545.0)
    ra = atan2d(sind(lam) * cosd(eps) - tand(beta) * sind(eps), cosd(lam)) % 360
    dec = asind(sind(beta) * cosd(eps) + cosd(beta) * sind(eps) * sind(lam))
    return ra, dec, 6378.14 / sind(par), lam, beta, par


def alt_az(jd, ra, dec, lat, lng):
    """Altitude, azimuth (from north, eastwards) and hour angle (-180..180) in degrees."""
    gmst = (280.46061837 + 360.98564736629 * (jd - 2451545.0)) % 360
    ha = (gmst + lng - ra + 180) % 360 - 180
    alt = asind(sind(lat) * sind(dec) + cosd(lat) * cosd(dec) * cosd(ha))
    az = (atan2d(sind(ha), cosd(ha) * sind(lat) - tand(dec) * cosd(lat)) + 180) % 360
    return alt, az, ha


def sample(f, jd0, hours=24.0, step_min=5):
    n = int(hours * 60 / step_min)
    return [(jd0 + i * step_min / 1440.0, f(jd0 + i * step_min / 1440.0)) for i in range(n + 1)]


def cross(samples, level, rising, after=None):
    """First time (JD) the sampled value passes `level` upwards (rising) or downwards."""
    for (t1, v1), (t2, v2) in zip(samples, samples[1:]):
        if after is not None and t2 < after:
            continue
        if (rising and v1 < level <= v2) or (not rising and v1 >= level > v2):
            if abs(v2 - v1) > 90:  # hour-angle wrap, not a real crossing
                continue
            t = t1 + (t2 - t1) * (level - v1) / (v2 - v1)
            if after is None or t >= after:
                return t
    return None


def sun_day(d, lat, lng, tz):
    """Sun altitude samples and hour-angle samples over local day d."""
    jd0 = jd_at(d, 0, tz)

    def aa(t):
        ra, dec, _, _ = sun_pos(t)
        return alt_az(t, ra, dec, lat, lng)
    alts = sample(lambda t: aa(t)[0], jd0)
    has = sample(lambda t: aa(t)[2], jd0)
    return jd0, alts, has


def moon_h0(jd):
    return 0.7275 * moon_pos(jd)[5] - 0.5667  # rise/set altitude of the Moon's centre (Meeus 15)


def local_dt(jd, tz):
    """Local datetime of a JD, rounded to the minute."""
    return datetime(2000, 1, 1, 12) + timedelta(minutes=round((jd - 2451545.0 + tz / 24.0) * 1440))


# ---------------------------------------------------------------- prayer times
@lru_cache(maxsize=512)
def prayer_times(d):
    """Six local datetimes (Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha) for Kuwait City on d."""
    loc, m = DATA["location"], DATA["prayer_method"]
    lat, lng, tz = loc["latitude"], loc["longitude"], loc["utc_offset"]
    jd0, alts, has = sun_day(d, lat, lng, tz)
    noon = cross(has, 0.0, True)
    dec = sun_pos(noon)[1]
    asr_alt = math.degrees(math.atan(1.0 / (m["asr_factor"] + tand(abs(lat - dec)))))
    jds = [cross(alts, -m["fajr_angle"], True), cross(alts, -0.833, True), noon,
           cross(alts, asr_alt, False, noon), cross(alts, -0.833, False, noon),
           cross(alts, -m["isha_angle"], False, noon)]
    return [local_dt(j, tz) for j in jds]


def view_time(t, lang):
    """What the app shows, e.g. "04:58 AM" (Arabic: "04:58 ص")."""
    s = t.strftime("%I:%M ") + ("AM" if t.hour < 12 else "PM")
    return s.replace("AM", "ص").replace("PM", "م") if lang == "ar" else s


# ---------------------------------------------------------------- Hijri (Umm al-Qura-like)
def new_moon_jd(k):
    """UT Julian day of new moon number k (k = 0 near 2000-01-06), Meeus chapter 49."""
    T = k / 1236.85
    jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * T ** 2 - 0.00000015 * T ** 3 + 0.00000000073 * T ** 4
    E = 1 - 0.002516 * T - 0.0000074 * T ** 2
    M = 2.5534 + 29.1053567 * k - 0.0000014 * T ** 2
    Mp = 201.5643 + 385.81693528 * k + 0.0107582 * T ** 2 + 0.00001238 * T ** 3
    F = 160.7108 + 390.67050284 * k - 0.0016118 * T ** 2 - 0.00000227 * T ** 3
    Om = 124.7746 - 1.56375588 * k + 0.0020672 * T ** 2
    terms = [(-0.40720, 1, Mp), (0.17241, E, M), (0.01608, 1, 2 * Mp), (0.01039, 1, 2 * F),
             (0.00739, E, Mp - M), (-0.00514, E, Mp + M), (0.00208, E * E, 2 * M), (-0.00111, 1, Mp - 2 * F),
             (-0.00057, 1, Mp + 2 * F), (0.00056, E, 2 * Mp + M), (-0.00042, 1, 3 * Mp), (0.00042, E, M + 2 * F),
             (0.00038, E, M - 2 * F), (-0.00024, E, 2 * Mp - M), (-0.00017, 1, Om), (-0.00007, 1, Mp + 2 * M),
             (0.00004, 1, 2 * Mp - 2 * F), (0.00004, 1, 3 * M), (0.00003, 1, Mp + M - 2 * F),
             (0.00003, 1, 2 * Mp + 2 * F), (-0.00003, 1, Mp + M + 2 * F), (0.00003, 1, Mp - M + 2 * F),
             (-0.00002, 1, Mp - M - 2 * F), (-0.00002, 1, 3 * Mp + M), (0.00002, 1, 4 * Mp)]
    return jde + sum(c * e * sind(a) for c, e, a in terms) - 69.0 / 86400


@lru_cache(maxsize=4096)
def month_start(k):
    """Ordinal of the first day of the Hijri month that follows new moon k: the day after the
    conjunction day if, seen from Mecca, the conjunction comes before sunset and the Moon sets after
    the Sun that evening; otherwise a day later."""
    mc = DATA["mecca"]
    lat, lng, tz = mc["latitude"], mc["longitude"], mc["utc_offset"]
    conj = new_moon_jd(k)
    cday = date.fromordinal(int(math.floor(conj + tz / 24.0 - 1721424.5)))
    jd0, alts, has = sun_day(cday, lat, lng, tz)
    sunset = cross(alts, -0.833, False, cross(has, 0.0, True))
    ra, dec, *_ = moon_pos(sunset)
    ok = conj < sunset and alt_az(sunset, ra, dec, lat, lng)[0] > moon_h0(sunset)
    return cday.toordinal() + (1 if ok else 2)


def hijri(d):
    """(year, month 1-12, day) of Gregorian date d."""
    o = d.toordinal()
    k = math.floor((o + 1721424.5 - 2451550.09766) / 29.530588861)
    while month_start(k) > o:
        k -= 1
    while month_start(k + 1) <= o:
        k += 1
    idx = k + DATA["hijri_month_offset"]
    return idx // 12 + 1, idx % 12 + 1, o - month_start(k) + 1


def gregorian_of_hijri(y, m, dd):
    return date.fromordinal(month_start((y - 1) * 12 + (m - 1) - DATA["hijri_month_offset"]) + dd - 1)


# ---------------------------------------------------------------- content picked by date
def pick_ojeiriat(d, lang):
    md = d.strftime("%m-%d")
    items = sorted(DATA["ojeiriat"], key=lambda x: x["from"])
    cur = items[-1]  # the last season runs on over New Year
    for it in items:
        if it["from"] <= md:
            cur = it
    return tr(cur["text"], lang)


def pick_on_this_day(d, lang):
    """The event on this month-day, else the one nearest to it in the year."""
    def gap(e):
        ed = date.fromisoformat(e["date"])
        x = abs(date(2001, ed.month, min(ed.day, 28 if ed.month == 2 else ed.day)).timetuple().tm_yday
                - date(2001, d.month, min(d.day, 28 if d.month == 2 else d.day)).timetuple().tm_yday)
        return min(x, 365 - x)
    return tr(min(DATA["on_this_day"], key=gap)["text"], lang)


def elongation(jd):
    return (moon_pos(jd)[3] - sun_pos(jd)[3]) % 360


def spring_factor(jd):
    """1 at spring tides (new/full moon), -1 at neap tides (quarters)."""
    return cosd(2 * elongation(jd))


def sea_current(d, lang):
    s = spring_factor(jd_at(d, 12, DATA["location"]["utc_offset"]))
    return tr(DATA["sea_current"]["strong" if s > 0.5 else "weak" if s < -0.5 else "moderate"], lang)


def tides(d):
    """Calendar tide fields: up to two high and two low tides per station on local day d.
    Base times in data.json are for the epoch day; each tide comes one period (12 h 25 min) later,
    so the day's times move about 50 minutes a day. Heights follow the spring/neap cycle."""
    td, tz = DATA["tides"], DATA["location"]["utc_offset"]
    epoch, period = date.fromisoformat(td["epoch"]), td["period_minutes"]
    day0 = (d - epoch).days * 1440
    out = {}
    for station, st in td["stations"].items():
        for kind in ("high", "low"):
            h, mnt = map(int, st[kind].split(":"))
            base = h * 60 + mnt
            n = math.ceil((day0 - base) / period)
            events = []
            while base + n * period < day0 + 1440:
                t = base + n * period
                s = spring_factor(epoch.toordinal() + 1721424.5 + (t / 60.0 - tz) / 24.0)
                amp = st["spring_m"] * s + (0.1 if n % 2 else -0.1)
                height = st["high_m"] + amp if kind == "high" else max(0.1, st["low_m"] - amp)
                events.append(((t - day0), round(height, 1)))
                n += 1
            for i in (1, 2):
                key = f"{station}_{kind}_tide{i}"
                if i <= len(events):
                    mins = int(round(events[i - 1][0])) % 1440
                    out[key + "_time"] = f"{mins // 60:02d}:{mins % 60:02d}"
                    out[key + "_height"] = events[i - 1][1]
                else:
                    out[key + "_time"], out[key + "_height"] = None, None
    return out


def holidays_from(d, days=None):
    """(date, holiday) occurrences on/after d (within `days` days if given), earliest first."""
    hy = hijri(d)[0]
    found = []
    for h in DATA["holidays"]:
        if "gregorian" in h:
            mm, dd = map(int, h["gregorian"].split("-"))
            cands = [date(y, mm, dd) for y in (d.year, d.year + 1)]
        else:
            mm, dd = map(int, h["hijri"].split("-"))
            cands = [gregorian_of_hijri(y, mm, dd) for y in (hy, hy + 1)]
        for c in cands:
            if c >= d and (days is None or (c - d).days < days):
                found.append((c, h))
    return sorted(found, key=lambda x: (x[0], x[1]["id"]))


def holiday_on(d, lang):
    today = holidays_from(d, 1)
    return tr(today[0][1]["name"], lang) if today else ""


# ---------------------------------------------------------------- records the app reads
def day_record(d, lang):
    """Fields shared by Calendar, CalendarResponse.Item, PrayerTimeItem and NextPrayerTime."""
    hy, hmon, hd = hijri(d)
    rec = {"id": d.toordinal() - 730000, "georgian_date": d.isoformat(), "hijri_day": hd,
           "hijri_month": tr(DATA["hijri_months"][hmon - 1], lang), "hijri_year": hy,
           "ojeiriat": pick_ojeiriat(d, lang), "happened_on_this_date": pick_on_this_day(d, lang),
           "sea_current": sea_current(d, lang), "official_holiday": holiday_on(d, lang),
           "created_at": d.isoformat() + "T00:00:00.000000Z"}
    for key, t in zip(PRAYER_KEYS, prayer_times(d)):
        rec[key] = t.strftime("%H:%M:%S")
    return rec


def prayer_record(d, lang, idex):
    rec = day_record(d, lang)
    for key, t in zip(VIEW_KEYS, prayer_times(d)):
        rec[key] = view_time(t, lang)
    rec["prayer_idex"] = idex
    return rec


def upcoming_prayer(d, now):
    """Name of the first prayer of day d still ahead of now, or None when all have passed."""
    for name, t in zip(PRAYERS, prayer_times(d)):
        if t > now:
            return name
    return None


def next_prayer_time(d, now, lang):
    """For today: the next prayer from now (tomorrow's Fajr after Isha); other days: their Fajr."""
    if d == now.date():
        name = upcoming_prayer(d, now)
        if name is None:
            return prayer_record(d + timedelta(days=1), lang, "Fajr")
        return prayer_record(d, lang, name)
    return prayer_record(d, lang, "Fajr")


def weather_day(d):
    c = DATA["climate"][d.month - 1]
    pats = [p for p in DATA["weather_patterns"] if d.month in p["months"]]
    p = pats[d.toordinal() % len(pats)]
    wiggle = (d.toordinal() * 7) % 5 - 2
    return p, c["min"] + p["dmin"] + wiggle * 0.4, c["max"] + p["dmax"] + wiggle * 0.6, c["hum"] + p["dhum"] + wiggle


def weather_and_sea(today, lang, fcast_type):
    """The 5-day forecast as issued today: DAY1 is today whatever date was asked for (the home
    screen picks DAY(n+1) for the n-th day of its strip)."""
    weather, marine, hum = {"FCAST_TYPE": fcast_type}, {"FCAST_TYPE": fcast_type}, []
    for i in range(5):
        d = today + timedelta(days=i)
        p, tmin, tmax, h = weather_day(d)
        dayname = tr(DATA["weekdays"][d.weekday()], lang)
        weather[f"DAY{i + 1}"] = {
            "DATE": d.isoformat(), "DAY": dayname, "WTHR_COND": tr(p["cond"], lang), "WTHR_ICON": p["icon"],
            "DAY_FCAST": tr(p["day"], lang), "NIGHT_FCAST": tr(p["night"], lang), "MAX_HUM": str(h + 15),
            "MIN_TEMP_EXP": str(round(tmin)), "MAX_TEMP_EXP": str(round(tmax)),
            "MIN_TEMP_REC": str(round(tmin - 1)) if i == 0 else "", "MAX_TEMP_REC": ""}
        marine[f"DAY{i + 1}"] = {
            "DATE": d.isoformat(), "DAY": dayname, "SEACURRENT": sea_current(d, lang),
            "SEASTATE_DAY": tr(p["sea"]["day"], lang), "SEASTATE_NIGHT": tr(p["sea"]["night"], lang),
            "WAVE_HEIGHT_DAY": p["sea"]["wave_day"], "WAVE_HEIGHT_NIGHT": p["sea"]["wave_night"]}
        hum.append({"requested_date": d.isoformat(), "humadity": f"{h}%", "low_temp": f"{tmin:.1f}",
                    "high_temp": f"{tmax:.1f}"})
    return weather, marine, hum


def current_temp(now):
    _, tmin, tmax, _ = weather_day(now.date())
    h = now.hour + now.minute / 60.0
    # coolest about 05:00, warmest about 15:00
    x = (h - 5) / 10.0 if 5 <= h <= 15 else 1 - ((h - 15) % 24) / 14.0
    return f"{tmin + (tmax - tmin) * (1 - math.cos(math.pi * x)) / 2:.1f}"


def haversine_km(lat1, lng1, lat2, lng2):
    a = sind((lat2 - lat1) / 2) ** 2 + cosd(lat1) * cosd(lat2) * sind((lng2 - lng1) / 2) ** 2
    return 6371.0 * 2 * math.asin(math.sqrt(a))


def mosques_by_distance(lat, lng, lang):
    out = []
    for m in DATA["mosques"]:
        dist = haversine_km(lat, lng, m["latitude"], m["longitude"])
        out.append((dist, {
            "id": m["id"], "name": tr(m["name"], lang), "area_id": m["area"]["id"],
            "area": {"id": m["area"]["id"], "name": tr(m["area"]["name"], lang), "status": "1", "created_at": "2024-01-01"},
            "latitude": str(m["latitude"]), "longitude": str(m["longitude"]), "distance": f"{dist:.2f}",
            "is_default": 1 if m["id"] == 1 else 0, "status": "1", "created_at": "2024-01-01"}))
    return [x for _, x in sorted(out, key=lambda x: x[0])]


def coords(q):
    try:
        return float(q["latitude"]), float(q["longitude"])
    except (KeyError, ValueError):
        return None


# ---------------------------------------------------------------- endpoints
def ok(message="Success", **fields):
    return {"code": 200, "status": True, "message": message, **fields}


def fail(message, code=422, **fields):
    return {"code": code, "status": False, "message": message, **fields}


def req_date(q):
    try:
        return datetime.strptime(q.get("date", ""), "%Y-%m-%d").date()
    except ValueError:
        return None


def home(req, part):
    """part 1: v2/getHomePageOne, 2: v2/getHomePageTwo, 0: getHomePage (both, for the widgets)."""
    d = req_date(req.q)
    if d is None:
        return fail("The date field is required as yyyy-MM-dd.")
    lang, now = req.lang, req.now
    weather, marine, hum = weather_and_sea(now.date(), lang, "AM" if now.hour < 12 else "PM")
    out = ok()
    if part in (1, 0):
        cal = day_record(d, lang)
        cal.update(tides(d))
        if all(x["requested_date"] != d.isoformat() for x in hum):  # a date outside the forecast
            _, tmin, tmax, h = weather_day(d)
            hum.append({"requested_date": d.isoformat(), "humadity": f"{h}%", "low_temp": f"{tmin:.1f}",
                        "high_temp": f"{tmax:.1f}"})
        c = coords(req.q)
        out.update(calendar=cal, next_prayer_time=next_prayer_time(d, now, lang), weather=weather,
                   humadity_with_temp=hum, current_temp=current_temp(now), banners=[],
                   nearest_mosque=mosques_by_distance(*c, lang)[0] if c else None)
    if part in (2, 0):
        up = holidays_from(d)
        hol = None
        if up:
            day, h = up[0]
            hy, hmon, hd = hijri(day)
            hol = {"id": h["id"], "official_holiday": tr(h["name"], lang), "georgian_date": day.isoformat(),
                   "hijri_day": hd, "hijri_month": tr(DATA["hijri_months"][hmon - 1], lang), "hijri_year": hy}
        out.update(marine_forecast=marine, upcoming_holiday=hol)
    return out


def ep_calendar(req):
    d = req_date(req.q)
    if d is None:
        return fail("The date field is required as yyyy-MM-dd.")
    item = day_record(d, req.lang)
    item.update(tides(d))
    return ok(item=item)


def ep_prayer_times(req):
    d = req_date(req.q)
    if d is None:
        return fail("The date field is required as yyyy-MM-dd.")
    idex = "Fajr"
    if d == req.now.date():
        idex = upcoming_prayer(d, req.now) or "Isha"
    return ok(items=[prayer_record(d, req.lang, idex)])


def ep_mosques(req):
    c = coords(req.q)
    if c is None:
        return fail("The latitude and longitude fields are required.")
    ms = mosques_by_distance(*c, req.lang)
    # the app lists nearest_mosque first and then `mosques`, so the nearest is not repeated there
    return ok(nearest_mosque=ms[0], mosques=ms[1:], is_more=False)


def paged(req, rows):
    size = DATA["page_size"]
    try:
        page = max(1, int(req.q.get("page", "1")))
    except ValueError:
        page = 1
    s = req.q.get("search", "").strip().lower()
    if s:
        rows = [r for r in rows if any(s in str(v).lower() for v in
                                       (r["name"].values() if isinstance(r["name"], dict) else [r["name"]]))]
    return rows[(page - 1) * size: page * size], page * size < len(rows)


def month_obj(i, lang):
    return {"id": i, "name": tr(DATA["months"][i - 1], lang), "created_at": "2024-01-01"}


def ep_crops(req):
    rows, more = paged(req, DATA["crops"])
    items = [{"id": c["id"], "name": tr(c["name"], req.lang), "image": c["image"], "status": "1",
              "created_at": "2024-01-01",
              "months": [{"id": c["id"] * 100 + m, "crop_id": c["id"], "month_id": m, "created_at": "2024-01-01",
                          "month": month_obj(m, req.lang)} for m in c["months"]]} for c in rows]
    return ok(items=items, is_more=more)


def ep_palms(req):
    rows, more = paged(req, DATA["palms"])
    items = [{"id": p["id"], "name": tr(p["name"], req.lang), "description": tr(p["description"], req.lang),
              "image": p["image"], "month_id": p["month"], "month": month_obj(p["month"], req.lang),
              "status": "1", "created_at": "2024-01-01"} for p in rows]
    return ok(items=items, is_more=more)


def ep_circulars(req):
    return ok(items=[{"id": c["id"], "image": c["image"], "status": "1", "created_at": c["created_at"]}
                     for c in DATA["circulars"]], is_more=False)


def settings_obj(lang):
    s = {k: tr(v, lang) for k, v in DATA["settings"].items() if k != "pages"}
    s["pages"] = []
    for p in DATA["settings"]["pages"]:
        page = {k: tr(v, lang) for k, v in p.items()}
        page.update(created_at="2024-01-01", key_words=None, director_message=None, director_message_image="",
                    director_message_text1=None, goals=None, goals_image="", goals_text1=None, mission=None,
                    mission_image="", mission_text1=None, vision=None, vision_image="", vision_text1=None)
        s["pages"].append(page)
    loc = DATA["location"]
    s.update(latitude=str(loc["latitude"]), longitude=str(loc["longitude"]), is_alowed_login=0,
             is_maintenance_mode=0, iss_youtube_id="", moon_data="", sun_data="", paginateTotal=DATA["page_size"],
             created_at=None, updated_at="2025-01-01")
    return s


def ep_setting(req):
    return ok(settings=settings_obj(req.lang))


def ep_holidays(req):
    out = []
    for c, h in holidays_from(req.now.date(), 366):
        rec = day_record(c, req.lang)
        out.append({k: rec[k] for k in ("georgian_date", "hijri_day", "hijri_month", "hijri_year", "ojeiriat",
                                         "happened_on_this_date", "sea_current")}
                   | {"id": h["id"], "official_holiday": tr(h["name"], req.lang)})
    return ok(items=out)


def clock(jd, tz, lang):
    return "-" if jd is None else view_time(local_dt(jd, tz), lang)


def ep_astronomy(req):
    lang, now = req.lang, req.now
    loc = DATA["location"]
    lat, lng, tz = loc["latitude"], loc["longitude"], loc["utc_offset"]
    a = DATA["astronomy"]
    d = now.date()
    jd_now = jd_at(d, now.hour + now.minute / 60 + now.second / 3600, tz)
    jd0, alts, has = sun_day(d, lat, lng, tz)
    noon = cross(has, 0.0, True)
    rise, sset = cross(alts, -0.833, True), cross(alts, -0.833, False, noon)

    def sun_at(jd):
        ra, dec, r, _ = sun_pos(jd)
        return alt_az(jd, ra, dec, lat, lng), r
    names = [tr(n, lang) for n in a["sun_rows"]]
    (alt_n, az_n, _), r_n = sun_at(jd_now)
    (alt_noon, _, _), r_noon = sun_at(noon)
    day_len = round((sset - rise) * 1440)
    sun = [{"name": names[0], "time": clock(jd_now, tz, lang)}]
    for i, (lo, hi) in enumerate([(-18, -12), (-12, -6), (-6, -0.833)], start=1):
        sun.append({"name": names[i], "start_time": clock(cross(alts, lo, True), tz, lang),
                    "end_time": clock(cross(alts, hi, True), tz, lang)})
    sun += [{"name": names[4], "time": clock(rise, tz, lang), "Azimuth": f"{sun_at(rise)[0][1]:.1f}°"},
            {"name": names[5], "time": clock(sset, tz, lang), "Azimuth": f"{sun_at(sset)[0][1]:.1f}°"},
            {"name": names[6], "time": clock(noon, tz, lang), "altitude": f"{alt_noon:.1f}°",
             "distance": f"{r_noon * 149597870.7:,.0f} km"},
            {"name": names[7], "time": clock(jd_now, tz, lang), "Azimuth": f"{az_n:.1f}°", "altitude": f"{alt_n:.1f}°",
             "distance": f"{r_n * 149597870.7:,.0f} km", "Day Length": f"{day_len // 60}h {day_len % 60:02d}m"}]

    def moon_at(jd):
        ra, dec, dist, lam, beta, par = moon_pos(jd)
        sra, sdec, sr, slam = sun_pos(jd)
        alt, az, _ = alt_az(jd, ra, dec, lat, lng)
        psi = math.degrees(math.acos(cosd(beta) * cosd(lam - slam)))
        i = atan2d(sr * 149597870.7 * sind(psi), dist - sr * 149597870.7 * cosd(psi))
        chi = atan2d(cosd(sdec) * sind(sra - ra), sind(sdec) * cosd(dec) - cosd(sdec) * sind(dec) * cosd(sra - ra))
        return {"alt": alt, "az": az, "dist": dist, "illum": (1 + cosd(i)) / 2 * 100, "pa": chi % 360}
    malt = sample(lambda t: (lambda m: m["alt"])(moon_at(t)) - moon_h0(t), jd0)
    mha = sample(lambda t: alt_az(t, *moon_pos(t)[:2], lat, lng)[2], jd0)
    mrise, mset, mtransit = cross(malt, 0.0, True), cross(malt, 0.0, False), cross(mha, 0.0, True)
    mn = moon_at(jd_now)
    phase = int(((elongation(jd_now) + 22.5) % 360) // 45)
    mnames = [tr(n, lang) for n in a["moon_rows"]]

    def fmt_moon(m):
        return {"altitude": f"{m['alt']:.1f}°", "distance": f"{m['dist']:,.0f} km",
                "illuminated": f"{m['illum']:.1f}%", "posangle": f"{m['pa']:.1f}°"}
    moon = [{"name": mnames[0], "text": tr(a["phases"][phase], lang),
             "image": "/images/moon_" + a["phases"][phase]["en"].lower().replace(" ", "_") + ".png"},
            {"name": mnames[1], "time": clock(mtransit, tz, lang), **(fmt_moon(moon_at(mtransit)) if mtransit else {})},
            {"name": mnames[2], "time": clock(mrise, tz, lang), "Azimuth": f"{moon_at(mrise)['az']:.1f}°" if mrise else "-"},
            {"name": mnames[3], "time": clock(mset, tz, lang), "Azimuth": f"{moon_at(mset)['az']:.1f}°" if mset else "-"},
            {"name": mnames[4], "time": clock(jd_now, tz, lang), "Azimuth": f"{mn['az']:.1f}°", **fmt_moon(mn)}]
    pics = a["pictures"]
    pic = pics[d.toordinal() % len(pics)]
    ann = DATA["announcements"][0]
    lp = {k: tr(v, lang) for k, v in a["landing_page"].items()}
    return ok(items={
        "landing_page": lp, "sun": sun, "moon": moon,
        "pic_of_the_day": {"id": pic["id"], "title": tr(pic["title"], lang), "description": tr(pic["description"], lang),
                           "image": pic["image"], "status": "1", "created_at": pic["created_at"]},
        "announcements": announcement_obj(ann, lang)})


def announcement_obj(a, lang):
    return {"id": a["id"], "title": tr(a["title"], lang), "description": tr(a["description"], lang),
            "image": a["image"], "status": "1", "created_at": a["created_at"]}


def ep_announcements(req):
    t = req.form.get("announcement", "")
    if not t:
        return fail("The announcement field is required.")
    return ok(announcements=[announcement_obj(a, req.lang) for a in DATA["announcements"] if str(a["type"]) == t])


# ---------------------------------------------------------------- device state and messages
def load_state():
    try:
        with open(STATE_FILE, encoding="utf-8") as f:
            st = json.load(f)
            return {"devices": st.get("devices", {}), "messages": st.get("messages", [])}
    except (OSError, ValueError):
        return {"devices": {}, "messages": []}


STATE = load_state()


def save_state():
    tmp = STATE_FILE + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(STATE, f, ensure_ascii=False, indent=1)
    os.replace(tmp, STATE_FILE)


def missing(form, *names):
    return [n for n in names if not form.get(n, "").strip()]


def store_device(req, required, fields):
    miss = missing(req.form, *required)
    if miss:
        return fail(f"The {', '.join(miss)} field is required.")
    f = req.form
    key = f.get("device_id") or "token:" + f["fcmToken"]
    with STATE_LOCK:
        dev = STATE["devices"].setdefault(key, {})
        dev.update({k: f[k] for k in ("device_id", "fcmToken", "device_type") if k in f})
        dev.update({k: f[k] for k in fields})
        dev["updated_at"] = datetime.now().isoformat(timespec="seconds")
        save_state()
    return ok("Saved successfully.")


def ep_store_token(req):
    return store_device(req, ("fcmToken", "device_type", "lang"), ("lang",))


def ep_update_language(req):
    r = store_device(req, ("fcmToken", "device_type", "lang"), ("lang",))
    if r["status"]:
        r["settings"] = settings_obj(req.form["lang"] if req.form["lang"] in ("en", "ar") else "en")
    return r


def ep_notification_status(req):
    if req.form.get("notification_status") not in ("0", "1"):
        return fail("The notification_status field must be 0 or 1.")
    return store_device(req, ("fcmToken", "device_type", "notification_status"), ("notification_status",))


def ep_contact(req):
    miss = missing(req.form, "name", "email", "mobile", "message")
    if miss:
        return fail(f"The {', '.join(miss)} field is required.")
    if "@" not in req.form["email"]:
        return fail("The email must be a valid email address.")
    with STATE_LOCK:
        STATE["messages"].append({k: req.form[k].strip() for k in ("name", "email", "mobile", "message")}
                                 | {"received_at": datetime.now().isoformat(timespec="seconds")})
        save_state()
    return ok("Thank you for contacting us. We will get back to you soon.")


def version_tuple(s):
    parts = s.strip().split(".")
    return tuple(int(p) for p in parts) if all(p.isdigit() for p in parts) else None


def ep_check_app_status(req):
    miss = missing(req.form, "version", "device_type")
    if miss:
        return fail(f"The {', '.join(miss)} field is required.")
    cfg, lang = DATA["app_status"], req.lang
    latest = os.environ.get("STUB_LATEST_VERSION") or cfg["latest_version"]
    sent = req.form["version"].strip()
    sv, lv = version_tuple(sent), version_tuple(latest)
    if sent == latest:
        update = False
    elif lv is None:      # a non-numbered latest version: any other version is out of date
        update = True
    elif sv is None:      # an unnumbered version can't be compared with a numbered one
        update = False
    else:
        n = max(len(sv), len(lv))
        update = sv + (0,) * (n - len(sv)) < lv + (0,) * (n - len(lv))
    force = os.environ.get("STUB_FORCE_UPDATE", str(cfg["force_update"])).lower() in ("1", "true", "yes")
    return ok(tr(cfg["message"], lang) if update else "You are using the latest version.",
              update_available=update, force_update=force and update, current_version=latest,
              app_link=cfg["app_link"], ok_button_text=tr(cfg["ok_button_text"], lang),
              cancel_button_text=tr(cfg["cancel_button_text"], lang))


def ep_debug_devices(req):
    with STATE_LOCK:
        return json.loads(json.dumps(STATE))


ROUTES = {
    ("GET", "v2/getHomePageOne"): lambda r: home(r, 1),
    ("GET", "v2/getHomePageTwo"): lambda r: home(r, 2),
    ("GET", "getHomePage"): lambda r: home(r, 0),
    ("GET", "getCalendar"): ep_calendar,
    ("GET", "getPrayerTimes"): ep_prayer_times,
    ("GET", "getMosques"): ep_mosques,
    ("GET", "getCrops"): ep_crops,
    ("GET", "getPalms"): ep_palms,
    ("GET", "getCrculars"): ep_circulars,
    ("GET", "getSetting"): ep_setting,
    ("GET", "getAstronomy"): ep_astronomy,
    ("GET", "getHolidays"): ep_holidays,
    ("POST", "v2/storeAndUpdateFcmToken"): ep_store_token,
    ("POST", "v2/updateMyLanguage"): ep_update_language,
    ("POST", "v2/updateNotificationStatus"): ep_notification_status,
    ("POST", "v2/getAnnouncements"): ep_announcements,
    ("POST", "contactUs"): ep_contact,
    ("POST", "check-app-status"): ep_check_app_status,
    ("GET", "_debug/devices"): ep_debug_devices,
}


# ---------------------------------------------------------------- images
@lru_cache(maxsize=256)
def png(name, size=96):
    h = hashlib.md5(name.encode()).digest()
    rgb = bytes(64 + b % 160 for b in h[:3])
    raw = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def absolute_images(obj, base):
    if isinstance(obj, dict):
        return {k: absolute_images(v, base) for k, v in obj.items()}
    if isinstance(obj, list):
        return [absolute_images(v, base) for v in obj]
    if isinstance(obj, str) and obj.startswith("/images/"):
        return base + obj
    return obj


# ---------------------------------------------------------------- HTTP
class Req:
    def __init__(self, q, form, lang):
        self.q, self.form, self.lang, self.now = q, form, lang, datetime.now().replace(microsecond=0)


def first_values(qs):
    return {k: v[0] for k, v in parse_qs(qs, keep_blank_values=True).items()}


class Handler(BaseHTTPRequestHandler):
    server_version = "StubBackend/1.0"

    def log_message(self, fmt, *args):
        sys.stderr.write("stub backend: " + (fmt % args) + "\n")

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def handle_any(self, method):
        url = urlsplit(self.path)
        if method == "GET" and url.path.startswith("/images/") and url.path.endswith(".png"):
            return self.send(200, png(url.path[len("/images/"):]), "image/png")
        name = url.path[len("/api/"):] if url.path.startswith("/api/") else None
        fn = ROUTES.get((method, name))
        if fn is None:
            known = any(p == name for _, p in ROUTES)
            code = 405 if known else 404
            body = fail("Method not allowed." if known else "Not found.", code)
        else:
            form = {}
            if method == "POST":
                n = int(self.headers.get("Content-Length") or 0)
                form = first_values(self.rfile.read(n).decode("utf-8")) if n else {}
            first_lang = ",".join(self.headers.get_all("Accept-Language") or []).split(",")[0].strip().lower()
            try:
                code, body = 200, fn(Req(first_values(url.query), form, "ar" if first_lang.startswith("ar") else "en"))
            except Exception as e:  # report, keep serving
                code, body = 500, fail(f"Server error: {e}", 500)
                sys.stderr.write(f"stub backend: error on {self.path}: {e!r}\n")
        base = f"http://127.0.0.1:{self.server.server_port}"
        data = json.dumps(absolute_images(body, base), ensure_ascii=False).encode("utf-8")
        self.send(code, data, "application/json; charset=utf-8")

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("STUB_PORT", "8765"))
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    httpd.daemon_threads = True
    port = httpd.server_address[1]
    print(f"stub backend listening on http://127.0.0.1:{port}/api/", flush=True)
    pf = os.environ.get("STUB_PORT_FILE")
    if pf:
        with open(pf + ".tmp", "w") as f:
            f.write(str(port))
        os.replace(pf + ".tmp", pf)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
