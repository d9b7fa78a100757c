/*
 * Keeps login and account state in MMKV-backed KvStore instances and stores objects as JSON
 * strings. The three stores open on first access to the object, and init then runs migrate.
 * Migration is keyed on prefVersion, which lives in the common store so clear() on the login store
 * leaves it intact. Every other property reads and writes a single key in loginKv.
 */
package unnamed

import com.tencent.mmkv.MMKV
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import com.squareup.moshi.Types

object LoginStore {
	private val loginKv = KvStore(MMKV.mmkvWithID("loginKvStore"))
	private val commonKv = KvStore(MMKV.mmkvWithID("loginKvStoreCommon"))
	private val userKv = KvStore(MMKV.mmkvWithID("userKvStore"))

	/**
	 * Runs after the three store fields above because init blocks follow declaration order, so
	 * migrate sees initialized stores.
	 */
	init {
		migrate()
	}

	private fun migrate() {
		// An unset version (0) copies the old user store into the login store, and version 1 drops
		// three stale keys. The version is then stamped 2 in every case, so later launches skip
		// both branches.
		if (prefVersion < 1) {
			loginKv.copyFrom(userKv)
		} else if (prefVersion == 1) {
			loginKv.remove("KEY_USER_ROLE_VO")
			loginKv.remove("KEY_USER_ROLE_TYPE")
			loginKv.remove("KEY_YTK_USER_ID")
		}

		prefVersion = 2
	}

	/**
	 * Kept in commonKv rather than loginKv so clearing the login data does not re-trigger
	 * migration.
	 */
	var prefVersion: Int
		get() = commonKv.getInt("KEY_PREF_VERSION", 0)
		set(version) {
			commonKv.putInt("KEY_PREF_VERSION", version)
		}

	/**
	 * Empties only loginKv; the stored version in commonKv and the data in userKv stay.
	 */
	fun clear() = loginKv.clear()

	@Deprecated("")
	fun getUserVo(): UserVO? = JsonUtils.fromJson(loginKv.getString("KEY_USER_VO", null), UserVO::class.java)

	@Deprecated("")
	fun setUserVo(userVo: UserVO?) = loginKv.putString("KEY_USER_VO", JsonUtils.toJson(userVo))

	var directStudentContext: DirectStudentContext?
		get() = JsonUtils.fromJson(loginKv.getString("DIRECT_STUDENT_CONTEXT", null), DirectStudentContext::class.java)
		set(directStudentContext) {
			loginKv.putString("DIRECT_STUDENT_CONTEXT", JsonUtils.toJson(directStudentContext))
		}

	var qiluUserVo: StudentInfo?
		get() = JsonUtils.fromJson(loginKv.getString("KEY_QILU_USER_VO", ""), StudentInfo::class.java)
		set(qiluUser) {
			loginKv.putString("KEY_QILU_USER_VO", JsonUtils.toJson(qiluUser))
		}

	var userPhone: String?
		get() = loginKv.getString("KEY_USER_PHONE", null)
		set(userPhoneNumber) {
			loginKv.putString("KEY_USER_PHONE", userPhoneNumber)
		}

	var studentNumber: String?
		get() = loginKv.getString("KEY_STUDENT_NUMBER", null)
		set(value) {
			loginKv.putString("KEY_STUDENT_NUMBER", value)
		}

	@JvmStatic
	var ytkToken: TokenVo?
		get() = JsonUtils.fromJson(loginKv.getString("KEY_YTK_TOKEN_VO", ""), TokenVo::class.java)
		set(tokenVo) {
			loginKv.putString("KEY_YTK_TOKEN_VO", JsonUtils.toJson(tokenVo))
		}

	/**
	 * When fromJsonList yields null, the getter returns an empty list instead of null.
	 */
	var studentAccountOptions: List<StudentAccountOptionVO>
		get() = JsonUtils.fromJsonList(loginKv.getString("KEY_STUDENT_ACCOUNT_OPTIONS", null), StudentAccountOptionVO::class.java)
			?: emptyList()
		set(studentAccountOptions) {
			// Passes an explicit List<StudentAccountOptionVO> type so the element type is known
			// when the generic list is serialized.
			loginKv.putString("KEY_STUDENT_ACCOUNT_OPTIONS", JsonUtils.toJson(studentAccountOptions, Types.newParameterizedType(List::class.java, StudentAccountOptionVO::class.java)))
		}

	var teacherTenant: TeacherTenant?
		get() = JsonUtils.fromJson(loginKv.getString("KEY_TEACHER_TENANT", null), TeacherTenant::class.java)
		set(value) {
			loginKv.putString("KEY_TEACHER_TENANT", JsonUtils.toJson(value))
		}
}
