/*
 * Flattens a claims response into one list of ClaimItem rows for display. Active and resolved
 * claims each come as separate auto and home lists, and each entry becomes one row whose details
 * text is built from the vehicle or the address. Rows are appended in a fixed order: active auto,
 * then active home, then resolved auto, then resolved home.
 */
package mapper

import com.cyrano.core.data.model.dto.insurance.feature.GetAllClaimsResponse
import app.model.ClaimItem
import app.model.ClaimStatus
import app.model.PolicyType

class ClaimListMapper {
    fun map(mapFrom: GetAllClaimsResponse): List<ClaimItem> {
        val claims = mutableListOf<ClaimItem>()
        // Active claims carry no status to read, so each one is marked Open. Auto details join
        // year, make and model with single spaces.
        mapFrom.activeClaims.autoClaims.forEach {
            claims.add(
                ClaimItem(
                    fileNumber = it.fileNumber,
                    policyType = PolicyType.AUTO,
                    claimDetails = "${it.year} ${it.make} ${it.model}",
                    ClaimStatus.Open
                )
            )
        }
        // Home details join address line, city, province and postal code, each separated by a
        // comma and a space.
        mapFrom.activeClaims.homeClaims.forEach {
            claims.add(
                ClaimItem(
                    fileNumber = it.fileNumber,
                    policyType = PolicyType.HOME,
                    claimDetails = "${it.addressLine1}, ${it.city}, ${it.province}, ${it.postalCode}",
                    ClaimStatus.Open
                )
            )
        }
        // The status text is matched exactly and case-sensitively. "Resolved" gives Resolved,
        // while "Closed" and any other value, such as "resolved" or "Pending", give Closed.
        mapFrom.resolvedClaims.autoClaims.forEach {
            claims.add(
                ClaimItem(
                    fileNumber = it.fileNumber,
                    policyType = PolicyType.AUTO,
                    claimDetails = "${it.year} ${it.make} ${it.model}",
                    status = when (it.status) {
                        "Closed" -> ClaimStatus.Closed
                        "Resolved" -> ClaimStatus.Resolved
                        else -> ClaimStatus.Closed
                    }
                )
            )
        }
        // Resolved home claims use the same status rule as resolved auto claims.
        mapFrom.resolvedClaims.homeClaims.forEach {
            claims.add(
                ClaimItem(
                    fileNumber = it.fileNumber,
                    policyType = PolicyType.HOME,
                    claimDetails = "${it.addressLine1}, ${it.city}, ${it.province}, ${it.postalCode}",
                    status = when (it.status) {
                        "Closed" -> ClaimStatus.Closed
                        "Resolved" -> ClaimStatus.Resolved
                        else -> ClaimStatus.Closed
                    }
                )
            )
        }
        return claims
    }
}
