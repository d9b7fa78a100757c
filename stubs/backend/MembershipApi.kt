/*
 * Backend replacement, the participant pickers (part of BackendServer): the teacher's selectable members built from the
 * seed: the institution's teachers (the seed's teacher and this part's seed key "liveTeachers") and its grade of classes
 * with their students ("classes"). `select/with/member` gives the members (ParticipantMemberShip), `select` the classes
 * (ClassParticipantMemberShip, classes only).
 */
package backend

object MembershipApi : BackendPart {

    private fun idName(id: Long, name: String) = mapOf("id" to id, "name" to name)

    private fun member(id: Long, name: String, teacher: Boolean, klass: Map<String, Any>?, school: Map<String, Any>) = mapOf(
        "accountId" to id, "avatar" to null, "remark" to name, "teacher" to teacher, "selected" to false,
        "classInfo" to klass, "gradeInfo" to klass?.let { idName(1, "一年级") }, "institutionInfo" to school,
    )

    /** The seed's grade: a membership of type 201 holding its classes (type 202) with their students. */
    private fun grade(state: BackendState, school: Map<String, Any>) = mapOf(
        "membershipId" to 1, "name" to "一年级", "membershipType" to 201, "members" to null, "selected" to false,
        "childMembership" to state.seed.getAsJsonArray("classes").map { it.asJsonObject }.map { c ->
            val klass = idName(c["id"].asLong, c["name"].asString)
            mapOf("membershipId" to c["id"].asLong, "name" to c["name"].asString, "membershipType" to 202, "childMembership" to null,
                "selected" to false, "members" to c.getAsJsonArray("students").map { it.asJsonObject }
                    .map { s -> member(s["id"].asLong, s["name"].asString, false, klass, school) })
        },
    )

    private fun teachers(state: BackendState) =
        (listOfNotNull(state.seed.getAsJsonObject("teacher")) + (state.seed.getAsJsonArray("liveTeachers")?.map { it.asJsonObject } ?: emptyList()))
            .map { it["accountId"].asLong to it["nickname"].asString }

    override fun register(server: BackendServer) {
        server.route("GET", "/metis-atlas-membership/android/teacher/member/select/with/member") { call ->
            val inst = call.state.seed.getAsJsonObject("institution")
            val school = idName(inst["id"].asLong, inst["name"].asString)
            Reply.ok(mapOf(
                "customClassStudentOptions" to emptyList<Any>(), "customClassTeacherOptions" to emptyList<Any>(),
                "institutionalMgradeStudentOptions" to listOf(
                    mapOf("institutionalAccountId" to school["id"], "name" to school["name"], "mgradeOptions" to listOf(grade(call.state, school)))),
                "institutionalTeacherOptions" to listOf(mapOf("institutionalAccountId" to school["id"], "name" to school["name"],
                    "members" to teachers(call.state).map { (id, name) -> member(id, name, true, null, school) })),
            ))
        }
        server.route("GET", "/metis-atlas-membership/android/teacher/member/select") { call ->
            val inst = call.state.seed.getAsJsonObject("institution")
            val school = idName(inst["id"].asLong, inst["name"].asString)
            Reply.ok(mapOf("customClassOptions" to emptyList<Any>(), "institutionalMgradeOptions" to listOf(
                mapOf("institutionalAccountId" to school["id"], "name" to school["name"], "mgradeOptions" to listOf(grade(call.state, school))))))
        }
    }
}
