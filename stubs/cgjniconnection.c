/*
 * STAND-IN, no part of the product: replaces the device maker's native library cgjniconnection and
 * the cash changer behind it, which are not available here. It simulates one cash changer in memory
 * behind the JNI methods of CGCashChangerService, so that the Java API, its tests and its example can
 * run (see README.md). The Maven build compiles it into target/libcgjniconnection.so.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define FN(name) JNICALL Java_com_dralelia_integration_services_cashchanger_CGCashChangerService_##name
#define PKG "com/dralelia/integration/services/cashchanger/"
#define STR "Ljava/lang/String;"
#define N 10
#define COINS 6
#define NAME "CGStandIn"
#define VERSION "1.0.0.0"

/* Coins first, then notes. */
static const int denom[N] = {1, 5, 10, 50, 100, 500, 1000, 2000, 5000, 10000};
/* Pieces per denomination: recycler (Count), collection box (BoxCount), escrow. */
static int count[N], box[N], escrow[N];
static int initialised, loggedIn, callbacks, infoEvents, payin, adminMode, locks;
static char cashier[64];
/* Settings AskPayOutAmountLimit and Insert. */
static long limit, insert;

/* Throws CashChanger<type>Exception; returns 1 so that callers can return at once. */
static int fail(JNIEnv *env, const char *type, const char *msg) {
	char cls[128];
	snprintf(cls, sizeof cls, PKG "exceptions/CashChanger%sException", type);
	(*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
	return 1;
}

/* The checks every call makes first: initialised, then logged in where the call needs it. */
static int check(JNIEnv *env, int needLogin) {
	if (!initialised)
		return fail(env, "Error", "Cash changer not initialised");
	if (needLogin && !loggedIn)
		return fail(env, "Closed", "No cashier logged in");
	return 0;
}

static int badAmount(JNIEnv *env, jint amount) {
	return (amount < 1 || amount > 99999999) ? fail(env, "InputParamError", "Amount out of range") : 0;
}

static jint total(const int *pieces) {
	jint sum = 0;
	for (int i = 0; i < N; i++)
		sum += pieces[i] * denom[i];
	return sum;
}

/* Moves all pieces of from into to, or out of the machine when to is NULL; returns their amount. */
static jint move(int *from, int *to) {
	jint amount = total(from);
	for (int i = 0; i < N; i++) {
		if (to)
			to[i] += from[i];
		from[i] = 0;
	}
	return amount;
}

/* Adds amount to pieces as inserted cash, largest pieces first. */
static void put(int *pieces, long amount) {
	for (int i = N - 1; i >= 0 && amount > 0; i--) {
		pieces[i] += amount / denom[i];
		amount %= denom[i];
	}
}

/* Takes amount out of pieces, largest first, as many as there are; returns what is left unpaid. */
static jint take(int *pieces, jint amount) {
	for (int i = N - 1; i >= 0 && amount > 0; i--) {
		int n = amount / denom[i] < pieces[i] ? amount / denom[i] : pieces[i];
		pieces[i] -= n;
		amount -= n * denom[i];
	}
	return amount;
}

/* Builds CG<event>Event(self, args...) with the constructor (Object, <args>) and hands it to the
 * service's static cg<event>EventCallback, once n_init_callbacks has run. */
static void fire(JNIEnv *env, jobject self, const char *event, const char *args, ...) {
	char cls[96], ctor[160], sig[112], callback[48];
	va_list ap;
	if (!callbacks || (*env)->ExceptionCheck(env))
		return;
	snprintf(cls, sizeof cls, PKG "events/CG%sEvent", event);
	snprintf(ctor, sizeof ctor, "(Ljava/lang/Object;%s)V", args);
	snprintf(sig, sizeof sig, "(L%s;)V", cls);
	snprintf(callback, sizeof callback, "cg%sEventCallback", event);
	jclass eventClass = (*env)->FindClass(env, cls);
	jclass service = (*env)->GetObjectClass(env, self);
	va_start(ap, args);
	jobject evt = (*env)->NewObjectV(env, eventClass, (*env)->GetMethodID(env, eventClass, "<init>", ctor), ap);
	va_end(ap);
	(*env)->CallStaticVoidMethod(env, service, (*env)->GetStaticMethodID(env, service, callback, sig), evt);
}

static void status(JNIEnv *env, jobject self, jint mode) {
	fire(env, self, "Status", "JII", self, (jlong) total(escrow), 0, mode);
}

static void session(JNIEnv *env, jobject self, jint infoType, jint amount, jstring extInfo) {
	fire(env, self, "CashSession", "IJ" STR, self, infoType, (jlong) amount, extInfo);
}

/* Dispenses amount from the recycler and raises the events a dispense raises; returns the remainder. */
static jint pay(JNIEnv *env, jobject self, jint amount) {
	jint rest = take(count, amount);
	for (int i = 0; i < N; i++)
		if (count[i] <= 2)
			fire(env, self, "LevelWarning", "IJI" STR STR STR STR, self, 0, (jlong) denom[i], count[i],
					(jstring) NULL, (jstring) NULL, (*env)->NewStringUTF(env, "Low level"), (jstring) NULL);
	if (rest > 0)
		fire(env, self, "Error", "J" STR STR, self, (jlong) 8, (*env)->NewStringUTF(env, "Payout rest"),
				(jstring) NULL);
	return rest;
}

/* Stores the settings the stand-in uses; any other is accepted and has no effect. */
static void store(const char *name, long value) {
	if (!strcmp(name, "AskPayOutAmountLimit"))
		limit = value;
	else if (!strcmp(name, "Insert"))
		insert = value;
}

JNIEXPORT void FN(n_1init)(JNIEnv *env, jobject self, jstring port, jstring init) {
	const char *chars = (*env)->GetStringUTFChars(env, port, NULL);
	int portOk = strstr(chars, "Type:") && strstr(chars, "Name:");
	(*env)->ReleaseStringUTFChars(env, port, chars);
	if (!portOk) {
		fail(env, "InputParamError", "Port settings need Type: and Name: parts");
		return;
	}
	limit = 100000;
	insert = 0;
	chars = (*env)->GetStringUTFChars(env, init, NULL);
	char *settings = strdup(chars), *rest = settings, *part, *end;
	(*env)->ReleaseStringUTFChars(env, init, chars);
	while ((part = strsep(&rest, ";")) != NULL) {
		char *value = strchr(part, ':');
		if (*part == '\0')
			continue;
		long v = value ? strtol(value + 1, &end, 10) : 0;
		if (!value || value[1] == '\0' || *end != '\0') {
			free(settings);
			fail(env, "InputParamError", "Init setting value is not an integer");
			return;
		}
		*value = '\0';
		store(part, v);
	}
	free(settings);
	for (int i = 0; i < N; i++) {
		count[i] = 10;
		box[i] = escrow[i] = 0;
	}
	initialised = 1;
	loggedIn = callbacks = infoEvents = payin = 0;
	adminMode = 1;
	locks = 0xC0;
	cashier[0] = '\0';
}

JNIEXPORT void FN(n_1init_1callbacks)(JNIEnv *env, jobject self) {
	if (check(env, 0))
		return;
	callbacks = 1;
	session(env, self, 0, total(count), (*env)->NewStringUTF(env, NAME " " VERSION " # 1"));
	status(env, self, 0);
}

JNIEXPORT void FN(n_1change_1settings)(JNIEnv *env, jobject self, jstring name, jint value) {
	static const char *fixed[] = {"examinePayoutAmount", "returnLimitAmount", "allCashTypeUsed",
			"filterTypeUsed", "rejectTypeUsed", "lockUnitType"};
	if (check(env, 0))
		return;
	const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
	int isFixed = 0;
	for (int i = 0; i < 6; i++)
		isFixed |= !strcmp(chars, fixed[i]);
	if (!isFixed && value >= 0)
		store(chars, value);
	(*env)->ReleaseStringUTFChars(env, name, chars);
	if (isFixed)
		fail(env, "Error", "Setting can't be changed");
	else if (value < 0)
		fail(env, "InputParamError", "Setting value below 0");
}

JNIEXPORT void FN(n_1exit)(JNIEnv *env, jobject self) {
	if (check(env, 0))
		return;
	move(escrow, NULL);
	initialised = loggedIn = callbacks = 0;
}

/* 1 when the id is non-empty and all digits. */
static int digits(const char *id) {
	return *id != '\0' && id[strspn(id, "0123456789")] == '\0';
}

JNIEXPORT void FN(n_1login_1str)(JNIEnv *env, jobject self, jstring cashRegId, jstring cashierId) {
	if (check(env, 0))
		return;
	const char *reg = (*env)->GetStringUTFChars(env, cashRegId, NULL);
	const char *id = (*env)->GetStringUTFChars(env, cashierId, NULL);
	int bad = !digits(reg) || !digits(id), other = !bad && loggedIn && strcmp(cashier, id);
	if (!bad && !other) {
		snprintf(cashier, sizeof cashier, "%s", id);
		loggedIn = 1;
	}
	(*env)->ReleaseStringUTFChars(env, cashRegId, reg);
	(*env)->ReleaseStringUTFChars(env, cashierId, id);
	if (bad)
		fail(env, "InputParamError", "Ids must be digits");
	else if (other)
		fail(env, "FailedToComply", "Another cashier is logged in");
	else
		status(env, self, payin);
}

JNIEXPORT void FN(n_1logout)(JNIEnv *env, jobject self) {
	if (check(env, 0))
		return;
	loggedIn = 0;
	status(env, self, payin);
}

JNIEXPORT jint FN(n_1isopen)(JNIEnv *env, jobject self) {
	return check(env, 0) ? 0 : loggedIn;
}

JNIEXPORT jint FN(n_1payout2)(JNIEnv *env, jobject self, jint amountDispense, jint amountDeposit, jstring id) {
	if (check(env, 1) || badAmount(env, amountDispense))
		return 0;
	if (amountDeposit < 0)
		return fail(env, "InputParamError", "Deposit amount below 0"), 0;
	if (amountDispense > limit)
		return fail(env, "PayoutLimit", "Amount over AskPayOutAmountLimit"), 0;
	put(count, amountDeposit);
	return pay(env, self, amountDispense);
}

JNIEXPORT jint FN(n_1ask_1payout2)(JNIEnv *env, jobject self, jint amount) {
	int pieces[N];
	if (check(env, 0))
		return 0;
	jint asked = amount < limit ? amount : limit;
	memcpy(pieces, count, sizeof pieces);
	return asked - take(pieces, asked);
}

JNIEXPORT void FN(n_1change)(JNIEnv *env, jobject self) {
	if (check(env, 1))
		return;
	move(escrow, count);
	payin = 0;
	status(env, self, 0);
	if (infoEvents)
		fire(env, self, "Information", STR, self, (*env)->NewStringUTF(env, "Clear ended"));
}

JNIEXPORT void FN(n_1regret)(JNIEnv *env, jobject self, jint type) {
	if (check(env, 1))
		return;
	if (type != 0 && type != 1) {
		fail(env, "InputParamError", "Regret type must be 0 or 1");
		return;
	}
	session(env, self, 2, move(escrow, NULL), NULL);
	if (type == 1)
		payin = 0;
}

JNIEXPORT void FN(n_1reset)(JNIEnv *env, jobject self) {
	if (check(env, 1))
		return;
	move(escrow, NULL);
	payin = 0;
	adminMode = 1;
	locks = 0xC0;
	status(env, self, 0);
}

JNIEXPORT jint FN(n_1amount_1due)(JNIEnv *env, jobject self, jint amount, jstring id) {
	if (check(env, 1) || badAmount(env, amount))
		return 0;
	move(escrow, count);
	jint rest = pay(env, self, amount);
	session(env, self, 1, amount - rest, id);
	return rest;
}

JNIEXPORT jint FN(n_1dispense)(JNIEnv *env, jobject self, jint amount, jstring id) {
	if (check(env, 1) || badAmount(env, amount))
		return 0;
	if (amount > limit)
		return fail(env, "PayoutLimit", "Amount over AskPayOutAmountLimit"), 0;
	return pay(env, self, amount);
}

JNIEXPORT void FN(n_1enable_1payin)(JNIEnv *env, jobject self) {
	if (check(env, 1))
		return;
	payin = 1;
	put(escrow, insert);
	status(env, self, 1);
}

JNIEXPORT void FN(n_1disable_1payin)(JNIEnv *env, jobject self) {
	if (check(env, 1))
		return;
	payin = 0;
	status(env, self, 0);
}

JNIEXPORT void FN(n_1deposit)(JNIEnv *env, jobject self, jstring id) {
	if (check(env, 1))
		return;
	session(env, self, 3, move(escrow, count), id);
}

JNIEXPORT void FN(n_1register_1events4)(JNIEnv *env, jobject self) {
	if (check(env, 0))
		return;
	infoEvents = 1;
	fire(env, self, "Information", STR, self, (*env)->NewStringUTF(env, "Events registered"));
}

/* Writes one CashInfo(denom, a, b, a + b) per denomination into coins and notes, and how many of
 * each into coinsCount[0] and notesCount[0]. */
static void fill(JNIEnv *env, jobjectArray coins, jintArray coinsCount, jobjectArray notes, jintArray notesCount,
		const int *a, const int *b) {
	jclass cashInfo = (*env)->FindClass(env, PKG "CashInfo");
	jmethodID init = (*env)->GetMethodID(env, cashInfo, "<init>", "(IIII)V");
	jint numbers[2] = {COINS, N - COINS};
	for (int i = 0; i < N; i++) {
		jobject info = (*env)->NewObject(env, cashInfo, init, denom[i], a[i], b[i], a[i] + b[i]);
		(*env)->SetObjectArrayElement(env, i < COINS ? coins : notes, i < COINS ? i : i - COINS, info);
		(*env)->DeleteLocalRef(env, info);
	}
	(*env)->SetIntArrayRegion(env, coinsCount, 0, 1, &numbers[0]);
	(*env)->SetIntArrayRegion(env, notesCount, 0, 1, &numbers[1]);
}

static void setRest(JNIEnv *env, jintArray rest, jint amount) {
	(*env)->SetIntArrayRegion(env, rest, 0, 1, &amount);
}

/* Writes the inventory to the file that cgjavaapi.ini names, in the form cashInventory() decodes:
 * a key character, the time yyyyMMddHHmmss, a space, then denom:count:boxCount for every
 * denomination, each character after the key encoded with the key and its position. */
static void writeInventory(void) {
	char line[512], path[256] = "";
	FILE *file = fopen("cgjavaapi.ini", "r");
	if (!file)
		return;
	while (fgets(line, sizeof line, file))
		if (!strncmp(line, "inventoryFile=", 14))
			snprintf(path, sizeof path, "%s", line + 14);
	fclose(file);
	path[strcspn(path, "\r\n")] = '\0';
	if (!*path || !(file = fopen(path, "w")))
		return;
	time_t now = time(NULL);
	char key = 'A' + now % 26;
	strftime(line + 1, 15, "%Y%m%d%H%M%S", localtime(&now));
	line[15] = ' ';
	int length = 16;
	for (int i = 0; i < N; i++)
		length += snprintf(line + length, sizeof line - length, "%s%d:%d:%d", i ? "," : "", denom[i], count[i], box[i]);
	fputc(key, file);
	for (int i = 1; i < length; i++)
		fputc((line[i] ^ ((key ^ 0x27) + (i - 1)) % 64) + 32, file);
	fputc('\n', file);
	fclose(file);
}

static jint cashCount(JNIEnv *env, jobjectArray coins, jintArray coinsCount, jobjectArray notes, jintArray notesCount) {
	fill(env, coins, coinsCount, notes, notesCount, count, box);
	writeInventory();
	return total(count);
}

JNIEXPORT jint FN(n_1cash_1count)(JNIEnv *env, jobject self, jobjectArray coins, jintArray coinsCount,
		jobjectArray notes, jintArray notesCount) {
	return check(env, 1) ? 0 : cashCount(env, coins, coinsCount, notes, notesCount);
}

JNIEXPORT jint FN(n_1complete_1cash_1count)(JNIEnv *env, jobject self, jobjectArray coins, jintArray coinsCount,
		jobjectArray notes, jintArray notesCount) {
	if (check(env, 1))
		return 0;
	move(escrow, count);
	return cashCount(env, coins, coinsCount, notes, notesCount);
}

JNIEXPORT jint FN(n_1collect_1to_1cash_1float)(JNIEnv *env, jobject self, jshort type, jobjectArray coins,
		jintArray coinsCount, jobjectArray notes, jintArray notesCount, jintArray rest, jstring id) {
	static const int none[N];
	int moved[N] = {0};
	if (check(env, 1))
		return 0;
	if (type != 0 && type != 1)
		return fail(env, "InputParamError", "Collect type must be 0 or 1"), 0;
	for (int i = type == 1 ? COINS : 0; i < N; i++) {
		moved[i] = count[i];
		box[i] += count[i];
		count[i] = 0;
	}
	fill(env, coins, coinsCount, notes, notesCount, moved, none);
	setRest(env, rest, total(count));
	return total(count) ? 1 : 0;
}

/* Adds the pieces the CashInfo among the first n of infos ask for to wanted; returns 1 when it
 * threw for an unknown denomination. */
static int wanted(JNIEnv *env, jobjectArray infos, jintArray n, int *pieces) {
	jint length;
	(*env)->GetIntArrayRegion(env, n, 0, 1, &length);
	if (length > (*env)->GetArrayLength(env, infos))
		length = (*env)->GetArrayLength(env, infos);
	jclass cashInfo = (*env)->FindClass(env, PKG "CashInfo");
	jfieldID denomField = (*env)->GetFieldID(env, cashInfo, "Denom", "I");
	jfieldID countField = (*env)->GetFieldID(env, cashInfo, "Count", "I");
	for (jint j = 0; j < length; j++) {
		jobject info = (*env)->GetObjectArrayElement(env, infos, j);
		if (!info)
			continue;
		int d = (*env)->GetIntField(env, info, denomField), i = 0;
		while (i < N && denom[i] != d)
			i++;
		if (i == N)
			return fail(env, "FailedToComply", "Unknown denomination");
		pieces[i] += (*env)->GetIntField(env, info, countField);
	}
	return 0;
}

JNIEXPORT jint FN(n_1dispense_1specified)(JNIEnv *env, jobject self, jshort type, jobjectArray coins,
		jintArray coinsCount, jobjectArray notes, jintArray notesCount, jintArray rest, jstring id) {
	int pieces[N] = {0};
	jint paid = 0, unpaid = 0;
	if (check(env, 1) || wanted(env, coins, coinsCount, pieces) || wanted(env, notes, notesCount, pieces))
		return 0;
	for (int i = 0; i < N; i++) {
		int n = pieces[i] < count[i] ? pieces[i] : count[i];
		count[i] -= n;
		paid += n * denom[i];
		unpaid += (pieces[i] - n) * denom[i];
	}
	setRest(env, rest, unpaid);
	return paid;
}

JNIEXPORT jint FN(n_1purge)(JNIEnv *env, jobject self, jint mode, jobjectArray coins, jintArray coinsCount,
		jobjectArray notes, jintArray notesCount, jintArray rest, jstring id) {
	static const int none[N];
	if (check(env, 1))
		return 0;
	if (mode < 0 || mode > 2)
		return fail(env, "InputParamError", "Purge mode must be 0, 1 or 2"), 0;
	fill(env, coins, coinsCount, notes, notesCount, escrow, none);
	setRest(env, rest, total(escrow));
	return mode == 2 ? 0 : move(escrow, mode == 0 ? count : box);
}

JNIEXPORT jint FN(n_1unlock)(JNIEnv *env, jobject self, jint key) {
	if (check(env, 0))
		return 0;
	jint unlocked = key & locks;
	locks &= ~key;
	return unlocked;
}

JNIEXPORT jint FN(n_1pickup_1deposit_1unit_1contents)(JNIEnv *env, jobject self, jint n) {
	int moved = 0;
	if (check(env, 1))
		return 0;
	for (int i = N - 1; i >= COINS; i--)
		while (escrow[i] > 0 && moved < n) {
			escrow[i]--;
			count[i]++;
			moved++;
		}
	return moved ? 0 : 1;
}

JNIEXPORT jint FN(n_1inform_1total_1amount)(JNIEnv *env, jobject self, jint amount) {
	if (check(env, 0) || badAmount(env, amount))
		return 0;
	return amount == total(count) + total(escrow) ? 0 : 1;
}

JNIEXPORT void FN(n_1admin_1mode)(JNIEnv *env, jobject self, jshort mode) {
	if (check(env, 1))
		return;
	if (mode < 0 || mode > 3) {
		fail(env, "InputParamError", "Admin mode must be 0 to 3");
		return;
	}
	if (payin) {
		fail(env, "FailedToComply", "Pay-in is on");
		return;
	}
	adminMode = mode;
	status(env, self, mode);
	if (mode == 0)
		writeInventory();
}

JNIEXPORT jint FN(n_1end_1replenish)(JNIEnv *env, jobject self, jstring id) {
	jint amount = 0;
	if (check(env, 1))
		return 0;
	adminMode = 1;
	for (int i = 0; i < N; i++)
		if (count[i] < 10)
			amount += (10 - count[i]) * denom[i];
	return amount;
}

JNIEXPORT void FN(n_1info_1cg)(JNIEnv *env, jobject self, jintArray level, jobjectArray command,
		jobjectArray master, jobjectArray info) {
	char amount[16];
	jint l;
	if (check(env, 0))
		return;
	(*env)->GetIntArrayRegion(env, level, 0, 1, &l);
	if (l != 0 && l != 1) {
		fail(env, "Error", "Info level must be 0 or 1");
		return;
	}
	snprintf(amount, sizeof amount, "%d", total(count));
	(*env)->SetObjectArrayElement(env, command, 0, (*env)->NewStringUTF(env, l ? "total" : "version"));
	(*env)->SetObjectArrayElement(env, master, 0, (*env)->NewStringUTF(env, l ? amount : VERSION));
	(*env)->SetObjectArrayElement(env, info, 0, (*env)->NewStringUTF(env, l ? "recycler total" : NAME " " VERSION));
}
