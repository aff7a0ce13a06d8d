package app.common.core.presentation.model

/**
 * The vaccinations of one animal under one label, each with its order, date and vaccine name.
 */
data class VaccinationGroup(
    val title: String,
    val data: List<VaccinationEntry>
) {
    data class VaccinationEntry(
        val vaccinationId: String,
        val vaccinationOrder: String,
        val vaccinationDate: String,
        val vaccinationName: String
    )
}
